/*
 * Builds one story-group cell: a circular or rounded avatar with an animated border, an optional
 * looping video over the avatar, a pin icon, a badge and a title, all styled from the cover
 * settings passed in. The constructor inflates the item layout, nests the avatar card and border
 * inside a wrapper, places the pin by its configured corner and sizes everything with
 * applyIconSize. populateView is then called per bound group: it re-sizes only when the computed
 * size changes, sets the title, and starts an image load whose success callback applies border
 * colors, badge visibility and title color. bindEvent, handleAction and showLoading drive the
 * video view, while onViewAttached and clear stop or start the border animation.
 */
package peltedor.view

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Layout
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.StoryGroupAnimation
import com.fentavio.peltedor.util.ui.STRCardView

import com.bumptech.glide.Glide

import app.fragment.result.Decoder

import app.video.ScaledRange

import ui.tracking.IconBorderView
import ui.tracking.StoryIconTransform

import uk.co.welnevio.android.R

@SuppressLint("ViewConstructor")
class StoryGroupView2(context: Context, val settings: StoryGroupViewSettings) : StoryGroupItemView(context) {

    private val cover = settings.coverSettings

    private val borderDistance: Int = settings.coverSettings.borderDistance
    private val borderThickness: Int = settings.coverSettings.borderThickness
    /**
     * The avatar sits inside the border's stroke and gap, so its radius shrinks by half the stroke
     * plus the gap, floored at 0. Example: borderRadius 40, thickness 4, distance 2 gives 40 - (2
     * + 2) = 36.
     */
    private val avatarCornerRadius: Int =
        (settings.coverSettings.borderRadius - (borderThickness * 0.5f + borderDistance))
            .coerceAtLeast(0f)
            .toInt()

    private val bindings: StListViewItemBinding =
        StListViewItemBinding.inflate(LayoutInflater.from(context), null, false)

    private val avatarCardView: STRCardView by lazy {
        STRCardView(context, null).apply {
            cardElevation = 0f
            radius = avatarCornerRadius.toFloat()
            setCardBackgroundColor(settings.coverSettings.avatarBackgroundColor)
        }
    }

    private val badgeView: StoryGroupBadgeView by lazy {
        StoryGroupBadgeView(context, settings)
    }
    private val groupIconWrapper: FrameLayout by lazy {
        FrameLayout(context)
    }
    private val storyGroupVideoView: StoryVideoView by lazy {
        StoryVideoView(context).apply {
            visibility = GONE
        }
    }

    private val peltedorIcon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.MATRIX
        }
    }

    private val peltedorIconBorder: IconBorderView by lazy {
        val disableAnimation =
            settings.coverSettings.animation == StoryGroupAnimation.Disabled
        IconBorderView(context, disableAnimation).apply {
            _borderDistance = this@StoryGroupView2.borderDistance
            _borderThickness = this@StoryGroupView2.borderThickness
            _borderRadius = settings.coverSettings.borderRadius
        }
    }

    private val pinIcon: AppCompatImageView by lazy {
        AppCompatImageView(context)
    }

    private var currentIconSize: Size? = null

    /**
     * Every lazy view above is touched here, so all of them are created during construction rather
     * than on first bind.
     */
    init {
        addView(bindings.root)

        bindings.title.apply {
            visibility =
                if (settings.coverSettings.titleStyle.visible) View.VISIBLE else View.GONE
            typeface = settings.coverSettings.titleStyle.typeface
            gravity = settings.coverSettings.titleStyle.gravity
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.coverSettings.titleStyle.textSize)
            lineHeight = settings.coverSettings.titleStyle.lineHeight.toInt()
            setTextColor(getTextColor(peltedorGroupItem?.d()))
            setLines(settings.coverSettings.titleStyle.lines)
            includeFontPadding = false
            minLines = settings.coverSettings.titleStyle.minLines
            maxLines = settings.coverSettings.titleStyle.maxLines
            setPadding(0, 0, 0, 0)
            breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
            layoutParams = (layoutParams as? LinearLayout.LayoutParams)?.apply {
                topMargin = settings.coverSettings.titleTopMargin
            }
        }
        // Later children draw on top in a FrameLayout, so the border draws over the avatar card
        // and the video draws over the static icon.
        groupIconWrapper.addView(avatarCardView)
        groupIconWrapper.addView(peltedorIconBorder)
        avatarCardView.addView(peltedorIcon)
        avatarCardView.addView(storyGroupVideoView)
        bindings.iconHolder.addView(groupIconWrapper)
        // Storing the initial size lets populateView skip applyIconSize when a group's computed
        // size matches it.
        val initialSize = cover.calculateSize(null)
        currentIconSize = initialSize
        applyIconSize(initialSize)

        bindings.pinIconHolder.visibility = View.GONE
        val pinIconId = when (cover.pinType) {
            StoryGroupPinType.Pin -> R.drawable.st_pin_pin_icon
            StoryGroupPinType.Star -> R.drawable.st_pin_star_icon
        }

        n.a_2.d(context, pinIconId)?.apply {
            setTint(settings.coverSettings.pinTint)
        }.also(pinIcon::setImageDrawable)
        pinIcon.background = com.launchdarkly.sdk.android.u_2.c(
            this,
            cover.pinBackgroundColor,
            cover.pinBorderColor,
            null,
            0
        )
        // pinSize is a getter reading cover, so it is usable here even though it is declared below
        // the init block. Padding is 15% per side, e.g. pinSize 40 gives 6.
        val pinPadding = (pinSize * 0.15f).toInt()
        pinIcon.setPadding(pinPadding, pinPadding, pinPadding, pinPadding)
        bindings.pinIconHolder.removeAllViews()
        val pinLayoutParams = FrameLayout.LayoutParams(pinSize, pinSize)
        pinLayoutParams.setMargins(0, 0, 0, 0)
        // Two passes build one gravity: the first picks the vertical bit and its margin, the
        // second ORs in the horizontal bit. Centered axes get no margin on that axis.
        when (settings.coverSettings.pinPosition) {
            StoryGroupPinPosition.TopStart,
            StoryGroupPinPosition.TopCenter,
            StoryGroupPinPosition.TopEnd -> {
                pinLayoutParams.gravity = Gravity.TOP
                pinLayoutParams.topMargin = settings.coverSettings.pinMargin.y.toInt()
            }

            StoryGroupPinPosition.CenterStart,
            StoryGroupPinPosition.CenterCenter,
            StoryGroupPinPosition.CenterEnd -> {
                pinLayoutParams.gravity = Gravity.CENTER_VERTICAL
            }

            StoryGroupPinPosition.BottomStart,
            StoryGroupPinPosition.BottomCenter,
            StoryGroupPinPosition.BottomEnd -> {
                pinLayoutParams.gravity = Gravity.BOTTOM
                pinLayoutParams.bottomMargin = settings.coverSettings.pinMargin.y.toInt()
            }
        }
        when (settings.coverSettings.pinPosition) {
            StoryGroupPinPosition.TopStart,
            StoryGroupPinPosition.CenterStart,
            StoryGroupPinPosition.BottomStart -> {
                pinLayoutParams.gravity = pinLayoutParams.gravity or Gravity.LEFT
                pinLayoutParams.leftMargin = settings.coverSettings.pinMargin.x.toInt()
            }

            StoryGroupPinPosition.TopCenter,
            StoryGroupPinPosition.CenterCenter,
            StoryGroupPinPosition.BottomCenter -> {
                pinLayoutParams.gravity = pinLayoutParams.gravity or Gravity.CENTER_HORIZONTAL
            }

            StoryGroupPinPosition.TopEnd,
            StoryGroupPinPosition.CenterEnd,
            StoryGroupPinPosition.BottomEnd -> {
                pinLayoutParams.gravity = pinLayoutParams.gravity or Gravity.RIGHT
                pinLayoutParams.rightMargin = settings.coverSettings.pinMargin.x.toInt()
            }
        }
        bindings.pinIconHolder.addView(pinIcon, pinLayoutParams)

        // Badge
        bindings.badgeHolder.addView(
            badgeView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    private val pinSize: Int
        get() = cover.pinSize

    private val iconPath: String?
        get() = peltedorGroupItem?.c

    /**
     * Passes the range plus a value from the bound group to the video view; with no group bound
     * the second argument is null.
     */
    override fun bindEvent(scaledRange: ScaledRange) {
        storyGroupVideoView.bind(scaledRange, peltedorGroupItem?.k?.d)
    }

    /**
     * Returns false without touching the video when no group id is available; otherwise starts
     * playback for that id and reports the action as handled.
     */
    override fun handleAction(decoder: Decoder): Boolean {
        val groupId = peltedorGroupItem?.d ?: return false
        storyGroupVideoView.play(decoder, groupId)
        return true
    }

    /**
     * Resets the border to its idle state by clearing the animating flag and stopping any running
     * animation.
     */
    override fun onViewAttached() {
        peltedorIconBorder.run {
            isAnimating = false
            borderAnimation?.stop()
        }
    }

    override fun showLoading() {
        storyGroupVideoView.reset()
    }

    /**
     * Marks the border as animating and sets its angle to a full turn before deciding whether to
     * animate.
     */
    override fun clear() {
        peltedorIconBorder.run {
            borderAnimation?.run {
                val v = iconBorder
                isAnimating = true
                v.angle = 360f

                // Because run is inline, this return leaves clear itself, so a disabled border
                // keeps the 360 angle with no animator started.
                if (v.disabled) {
                    return
                }

                val animatorSet = AnimatorSet()
                // Rotation runs first and the alpha animator starts only after it ends.
                animatorSet.playSequentially(v.rotateAnimator, alphaAnimator)
                animatorSet.start()
            }
        }
    }

    /**
     * Seen groups use the seen color; unseen groups use their own style color when present, and a
     * null group or missing style color falls back to the default unseen color.
     */
    fun getTextColor(group: StoryGroup?): Int =
        if (group?.seen == true) {
            settings.coverSettings.seenTextColor
        } else {
            group?.style?.textUnseenColor
        } ?: settings.coverSettings.unseenTextColor

    /**
     * Avatar, icon and video are inset on each side by the gap plus half the stroke. Example:
     * 80x80 with distance 2 and thickness 4 gives 80 - 2 * 4 = 72, so a 72x72 avatar centered in
     * an 80x80 border.
     */
    fun applyIconSize(size: Size) {
        val itemWidth = size.width
        val widthF = itemWidth - 2 * (borderDistance + 0.5f * borderThickness)
        val height = size.height
        val heightF = height - 2 * (borderDistance + borderThickness * 0.5f)
        val width = widthF.toInt()
        val height2 = heightF.toInt()

        avatarCardView.layoutParams = FrameLayout.LayoutParams(width, height2).apply {
            gravity = Gravity.CENTER
        }
        peltedorIcon.layoutParams = FrameLayout.LayoutParams(width, height2)
        storyGroupVideoView.layoutParams = FrameLayout.LayoutParams(width, height2)
        peltedorIconBorder.layoutParams = FrameLayout.LayoutParams(itemWidth.toInt(), height.toInt())
            .apply {
                gravity = Gravity.CENTER
            }
        groupIconWrapper.layoutParams =
            FrameLayout.LayoutParams(itemWidth.toInt(), height.toInt())
        // Root width follows the icon width and height is -1 (MATCH_PARENT).
        bindings.root.layoutParams = FrameLayout.LayoutParams(itemWidth.toInt(), -1)
        // Passes true when animation is disabled, the icon is not square, or the truncated
        // half-width differs from borderRadius. Example: 80x80 with borderRadius 40 gives 40 ==
        // 40, so false when animating; an 81-wide icon also truncates to 40.
        peltedorIconBorder.setRect(
            settings.coverSettings.animation == StoryGroupAnimation.Disabled ||
                    itemWidth != height ||
                    (0.5f * itemWidth).toInt().toFloat() != settings.coverSettings.borderRadius,
        )
    }

    override fun populateView(group: StoryGroup?) {
        // Size is recomputed from the bound item each time, but views are only re-laid out when it
        // differs from the last applied size.
        val newSize = settings.coverSettings.calculateSize(peltedorGroupItem)
        val oldSize = currentIconSize
        if (newSize != oldSize) {
            currentIconSize = newSize
            applyIconSize(newSize)
        }

        // Clearing any earlier load on this ImageView stops a previous request from landing on a
        // reused cell.
        Glide.with(context.applicationContext).clear(peltedorIcon)
        val bindings = bindings
        bindings.pinIconHolder.visibility = if (peltedorGroupItem?.pinned == true) View.VISIBLE else View.GONE
        // With no group the cell is blanked: empty title, a two-entry border color list of 0, and
        // the badge made invisible rather than gone.
        if (group == null) {
            bindings.title.text = ""
            peltedorIconBorder.setBorderColor(listOf(0, 0))
            bindings.badgeHolder.visibility = View.INVISIBLE
            badgeView.hideBadge()

        } else {
            peltedorIconBorder.setTheme(settings.coverSettings.animation)
            bindings.title.text = group.title

            // With a positive corner radius the transform adds a second step built from that
            // radius; otherwise only the icon transform is used.
            val iconTransform = if (avatarCornerRadius > 0) {
                xj.d_2.v(
                    ej.g_2(
                        StoryIconTransform(peltedorGroupItem?.k?.d),
                        oj.v_2(avatarCornerRadius)
                    )
                )
            } else {
                xj.d_2.v(
                    ej.g_2(
                        StoryIconTransform(peltedorGroupItem?.k?.d)
                    )
                )
            }
            val iconRequest = Glide.with(context.applicationContext).load(iconPath).a(iconTransform)
            iconRequest.A(object : xj.c_2<Drawable> {
                // Failure leaves the cell as populateView set it before the load; border colors,
                // badge and title color are not updated.
                override fun a() {
                }

                // Border colors, badge and title color are applied only after the image loads, so
                // they appear together with the icon.
                override fun b(resource: Any?, isFirstResource: Boolean) {
                    bindings.run {
                        peltedorIconBorder.run {
                            val borderColors = if (group.seen) {
                                settings.coverSettings.seenBorderColors
                            } else {
                                group.style?.borderUnseenColors?.let { it.toList() }
                                    ?: settings.coverSettings.defaultBorderColors
                            }
                            // The color list is extended with an element taken from itself before it is applied
                            setBorderColor(
                                (listOf(borderColors.last()) + borderColors).reversed()
                            )
                        }
                        // The badge shows only when badges are enabled in the settings, the item's
                        // h flag is true and k?.c is null; otherwise it is gone.
                        bindings.badgeHolder.visibility =
                            if (settings.coverSettings.badgeEnabled && peltedorGroupItem?.h == true && peltedorGroupItem?.k?.c == null) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        title.visibility =
                            if (settings.coverSettings.titleStyle.visible) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        title.setTextColor(getTextColor(group))
                        badgeView.showBadge(group.style?.badge)
                    }
                }
            })
            iconRequest.into(peltedorIcon)
        }
    }
}
