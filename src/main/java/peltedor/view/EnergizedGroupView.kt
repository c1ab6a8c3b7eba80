/*
 * Shows one story group as a list item with a large thumbnail card (image, hidden preview video
 * and a dark gradient under the title), a round avatar inside a border ring, a pin icon and a
 * badge, all built once in init from the inflated layout and the settings. populateView clears
 * earlier loads, loads the thumbnail and avatar with Glide, and calls updateGroupState to color
 * the border, pin and title once the avatar arrives. handleAction either plays the preview video
 * or pulses the thumbnail image, and fades the badge holder out. reset, showLoading, hideLoading
 * and the attach and detach hooks stop or restart this work, and all of them share the
 * fadeAnimator and pulseAnimator fields.
 */
package peltedor.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import bindings.ChildViews

import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.StoryGroupAnimation
import com.fentavio.peltedor.util.ui.STRCardView

import com.bumptech.glide.Glide

import data.FocalData
import data.StoryGroupPosition
import peltedor.data.StoryItem

import databinding.EnergizedViewBinding

import imageloading.ImageLoadListener
import imageloading.ImageOptions

import player.Decoder

import resources.CompatResources

import shape.RoundedCornersTransformation

import transform.CompositeTransformation

import ui.FocalTransformation
import ui.IconBorderView

import uk.co.welnevio.android.R

import app.video.ScaledRange

/**
 * Lint's ViewConstructor check is suppressed because the only constructor also takes settings, so
 * this view is built in code and not inflated from XML.
 */
@SuppressLint("ViewConstructor")
internal class EnergizedGroupView(
    context: Context,
    val settings: StoryGroupViewSettings
) : StoryGroupItemView(context) {

    /**
     * Assigned once in init from the children found in the inflated layout, so every later method
     * reaches the holders through it.
     */
    private val binding: EnergizedViewBinding

    /**
     * Holds the latest badge-holder fade. handleAction and showLoading replace it, and resetCover
     * ends it and clears it.
     */
    private var fadeAnimator: ObjectAnimator? = null
    /**
     * Holds the running thumbnail pulse. startPulse sets it and stopPulse ends it and sets it back
     * to null.
     */
    private var pulseAnimator: ValueAnimator? = null

    /**
     * Clips the thumbnail, the video and the gradient to energized.cornerRadius, with no elevation
     * and a transparent background. init adds its children.
     */
    private val thumbnailCardView: STRCardView by lazy {
        val cardView = STRCardView(context, null)
        cardView.setCardElevation(0.0f)
        cardView.setRadius(settings.energized.cornerRadius.toFloat())
        cardView.setCardBackgroundColor(0)
        cardView
    }

    private val thumbnailIcon: AppCompatImageView by lazy {
        val imageView = AppCompatImageView(context)
        imageView.setScaleType(ImageView.ScaleType.MATRIX)
        imageView
    }

    /**
     * Starts GONE (8). handleAction gives it a video URL, bindEvent gives it events, and reset
     * calls in other methods stop it.
     */
    private val thumbnailVideoView: StoryVideoView by lazy {
        val storyVideoView = StoryVideoView(context)
        storyVideoView.setVisibility(8)
        storyVideoView
    }

    /**
     * The gradient goes from transparent to black, with the black end at the edge where the title
     * sits: the top for Top, otherwise the bottom. It is linear and shown at 40% alpha.
     */
    private val thumbnailGradientView: FrameLayout by lazy {
        val frameLayout = FrameLayout(context)
        val colors = intArrayOf(0, Color.BLACK)
        val gradientDrawable = GradientDrawable(
            if (settings.energized.titlePosition == StoryGroupPosition.Top) GradientDrawable.Orientation.BOTTOM_TOP else GradientDrawable.Orientation.TOP_BOTTOM,
            colors
        )
        gradientDrawable.setGradientType(0)
        frameLayout.setBackground(gradientDrawable)
        frameLayout.setAlpha(0.4f)
        frameLayout
    }

    private val peltedorIcon: AppCompatImageView by lazy {
        val imageView = AppCompatImageView(context)
        imageView.setScaleType(ImageView.ScaleType.MATRIX)
        imageView
    }

    /**
     * Stacks the avatar card and the border ring, both centered, so the ring draws around the
     * smaller avatar.
     */
    private val groupIconWrapper: FrameLayout by lazy {
        FrameLayout(context)
    }

    private val pinIcon: AppCompatImageView by lazy {
        AppCompatImageView(context)
    }

    private val badgeView: StoryGroupBadgeView by lazy {
        StoryGroupBadgeView(context, settings)
    }

    /**
     * This is lazy and reads avatarCornerRadius, so nothing may touch it before init assigns that
     * value. Before then the field still holds 0.
     */
    private val avatarCardView: STRCardView by lazy {
        val cardView = STRCardView(context, null)
        cardView.setCardElevation(0.0f)
        cardView.setRadius(avatarCornerRadius.toFloat())
        cardView.setCardBackgroundColor(settings.style.iconBackgroundColor)
        cardView
    }

    /**
     * This is lazy and reads borderDistance and borderThickness, so it must first be used after
     * init assigns them. Its second argument turns animation off when groupAnimation is Disabled.
     */
    private val peltedorIconBorder: IconBorderView by lazy {
        val iconBorderView = IconBorderView(context, settings.style.groupAnimation == StoryGroupAnimation.Disabled)
        iconBorderView.set_borderDistance(borderDistance)
        iconBorderView.set_borderThickness(borderThickness)
        iconBorderView.set_borderRadius(settings.style.iconCornerRadius)
        iconBorderView
    }

    private val borderDistance: Int
    private val borderThickness: Int
    private val avatarCornerRadius: Int

    /**
     * Returns null when no group item is bound, or when the current index is outside the stories
     * list, because getOrNull handles that case.
     */
    private val currentStory: StoryItem?
        get() {
            val index = peltedorGroupItem?.currentStoryIndex() ?: return null
            return peltedorGroupItem?.stories?.getOrNull(index)
        }

    private val iconPath: String?
        get() {
            val storyGroupItem = peltedorGroupItem
            if (storyGroupItem == null) {
                return null
            }
            return storyGroupItem.iconUrl
        }

    /**
     * Falls back from the story's thumbnail, to its preview image, to the group icon. It is null
     * only when all three are missing.
     */
    private val thumbnailIconPath: String?
        get() {
            return currentStory?.thumbnailUrl ?: currentStory?.previewUrl
                ?: iconPath
        }

    /**
     * A story's previewVideoUrl counts only when that story also has a previewUrl. Otherwise the
     * group's videoThumbnailUrl is used only when the story has no thumbnailUrl. For example, with
     * no preview, no thumbnail and a group video v, the result is v. Add a thumbnail and the
     * result is null.
     */
    private val thumbnailVideoPath: String?
        get() {
            return (if (currentStory?.previewUrl != null) currentStory?.previewVideoUrl else null)
                ?: if (peltedorGroupItem?.videoThumbnailUrl == null || currentStory?.thumbnailUrl != null) {
                    null
                } else {
                    peltedorGroupItem?.videoThumbnailUrl
                }
        }

    init {
        val energized = settings.energized
        val thumbnailWidth = energized.width
        val thumbnailHeight = energized.height
        val styleSettings = settings.style
        val pinIconSize = styleSettings.pinIconSize
        val iconHeight = styleSettings.iconHeight
        val iconWidth = styleSettings.iconWidth

        val view = LayoutInflater.from(context).inflate(R.layout.st_list_energized_view_item, null, false)

        // Builds an exception that names the missing child's resource, so a layout without a
        // required ID fails at once in init.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val badgeHolder = ChildViews.find(view, R.id.st_badge_holder) as FrameLayout?
            ?: throw missingView(R.id.st_badge_holder)
        val coverHolder = ChildViews.find(view, R.id.st_cover_holder) as RelativeLayout?
            ?: throw missingView(R.id.st_cover_holder)
        val coverTitleHolder = ChildViews.find(view, R.id.st_cover_title_holder) as LinearLayout?
            ?: throw missingView(R.id.st_cover_title_holder)
        val iconHolder = ChildViews.find(view, R.id.st_icon_holder) as FrameLayout?
            ?: throw missingView(R.id.st_icon_holder)
        val pinIconHolder = ChildViews.find(view, R.id.st_pin_icon_holder) as FrameLayout?
            ?: throw missingView(R.id.st_pin_icon_holder)
        val titleView = ChildViews.find(view, R.id.st_peltedor_title) as AppCompatTextView?
            ?: throw missingView(R.id.st_peltedor_title)
        val thumbnailHolder = ChildViews.find(view, R.id.st_thumbnail_holder) as FrameLayout?
            ?: throw missingView(R.id.st_thumbnail_holder)
        // The layout root must be a FrameLayout, or this cast throws.
        val rootLayout = view as FrameLayout
        binding = EnergizedViewBinding(
            rootLayout,
            badgeHolder,
            coverHolder,
            coverTitleHolder,
            iconHolder,
            pinIconHolder,
            titleView,
            thumbnailHolder
        )

        borderDistance = styleSettings.borderDistance
        borderThickness = styleSettings.borderThickness
        // Space between the avatar edge and the outer edge of the border ring
        val borderInset = borderThickness.toFloat() * 0.5f + borderDistance.toFloat()
        // Example: iconCornerRadius 20, thickness 4 and distance 2 give an inset of 2 + 2 = 4 and
        // an avatar radius of 16. A result below 0 is clamped to 0.
        avatarCornerRadius = Math.max(
            styleSettings.iconCornerRadius - borderInset,
            0.0f
        ).toInt()
        // The image and the video share the card at full thumbnail size. The video is added
        // second, so it draws above the image.
        thumbnailCardView.addView(thumbnailIcon, FrameLayout.LayoutParams(thumbnailWidth, thumbnailHeight))
        thumbnailCardView.addView(thumbnailVideoView, FrameLayout.LayoutParams(thumbnailWidth, thumbnailHeight))

        val cardView = thumbnailCardView
        val gradientView = thumbnailGradientView
        // The gradient covers a third of the thumbnail height. For example, a height of 300 gives
        // (300 × 0.33).toInt() = 99.
        val gradientParams = FrameLayout.LayoutParams(
            thumbnailWidth,
            (thumbnailHeight.toFloat() * 0.33f).toInt()
        )
        // Gravity 48 is TOP and 80 is BOTTOM, which puts the gradient's dark end at the title's
        // edge.
        gradientParams.gravity = if (settings.energized.titlePosition == StoryGroupPosition.Top) 48 else 80
        cardView.addView(gradientView, gradientParams)
        thumbnailHolder.addView(thumbnailCardView, FrameLayout.LayoutParams(thumbnailWidth, thumbnailHeight))
        val titleHolderParams = coverTitleHolder.layoutParams as? FrameLayout.LayoutParams
        val position = settings.energized.titlePosition
        // Gravity values: 49 is TOP|CENTER_HORIZONTAL, 17 is CENTER and 81 is
        // BOTTOM|CENTER_HORIZONTAL.
        titleHolderParams?.gravity = when (position) {
            StoryGroupPosition.Top -> 49
            StoryGroupPosition.Center -> 17
            StoryGroupPosition.Bottom -> 81
        }
        if (titleHolderParams != null) {
            // The title block is as wide as the avatar icon, and its top and bottom margins both
            // use titleVerticalMargin.
            titleHolderParams.width = settings.style.iconWidth
        }
        if (titleHolderParams != null) {
            titleHolderParams.topMargin = settings.energized.titleVerticalMargin
        }
        if (titleHolderParams != null) {
            titleHolderParams.bottomMargin = settings.energized.titleVerticalMargin
        }
        coverTitleHolder.layoutParams = titleHolderParams
        // 0 is VISIBLE and 8 is GONE, so a hidden title takes no space.
        titleView.visibility = if (settings.style.title.visible) 0 else 8
        titleView.typeface = settings.style.title.typeface
        titleView.setGravity(settings.style.title.gravity)
        // Alignment 1 follows the view's gravity, so the setGravity call above controls the text
        // placement.
        titleView.textAlignment = 1
        // Unit 0 is pixels, so textSize is used as given without scaling.
        titleView.setTextSize(0, settings.style.title.textSize)
        titleView.lineHeight = settings.style.title.lineHeight.toInt()
        // If no group item is bound yet, resolveTextColor gets null and returns titleNotSeenColor.
        titleView.setTextColor(resolveTextColor(peltedorGroupItem?.toStoryGroup()))
        titleView.setLines(settings.style.title.lines)
        titleView.includeFontPadding = false
        titleView.minLines = settings.style.title.minLines
        titleView.maxLines = settings.style.title.maxLines
        // Strategy 0 is the simple line-break strategy.
        titleView.breakStrategy = 0
        val titleParams = titleView.layoutParams as? LinearLayout.LayoutParams
        if (titleParams != null) {
            titleParams.topMargin = settings.style.titleTopMargin
        }
        titleView.layoutParams = titleParams
        avatarCardView.addView(peltedorIcon)
        // The avatar is shrunk by the border inset on each side. For example, iconWidth 60 with an
        // inset of 4 gives 60 − 8 = 52.
        val avatarParams = FrameLayout.LayoutParams(
            (iconWidth.toFloat() - borderInset * 2).toInt(),
            (iconHeight.toFloat() - borderInset * 2).toInt()
        )
        avatarParams.gravity = 17
        // Both children use gravity 17 (CENTER). The ring is added after the avatar, so it draws
        // on top.
        groupIconWrapper.addView(avatarCardView, avatarParams)
        val borderParams = FrameLayout.LayoutParams(
            iconWidth, iconHeight)
        borderParams.gravity = 17
        groupIconWrapper.addView(peltedorIconBorder, borderParams)
        peltedorIconBorder.setAvatarBackgroundColor(0)
        // Removes any children the XML placed in the holder before the wrapper goes in at index 0.
        iconHolder.removeAllViews()
        iconHolder.addView(groupIconWrapper, 0, ViewGroup.LayoutParams(iconWidth, iconHeight))
        // The pin stays GONE until updateGroupState checks whether this group should show it.
        pinIconHolder.visibility = 8
        // Ordinal 0 picks the pin drawable and ordinal 1 picks the star. Any other ordinal throws
        // here.
        val icon = when (styleSettings.pinIconType.ordinal) {
            0 -> R.drawable.st_pin_pin_icon
            1 -> R.drawable.st_pin_star_icon
            else -> throw NoWhenBranchMatchedException()
        }
        val drawable = CompatResources.getDrawable(this.context, icon)
        drawable?.setTint(settings.style.pinIconColor)
        pinIcon.setImageDrawable(drawable)
        pinIcon.setBackground(
            com.launchdarkly.sdk.android.u_2.c(
                this,
                styleSettings.pinIconBackgroundColor,
                styleSettings.pinIconBorderColor,
                null,
                0,
                12
            )
        )
        // Padding is 15% of the pin size on every side. For example, size 40 gives 6 px.
        pinIcon.setPadding(
            (pinIconSize.toFloat() * 0.15f).toInt(),
            (pinIconSize.toFloat() * 0.15f).toInt(),
            (pinIconSize.toFloat() * 0.15f).toInt(),
            (pinIconSize.toFloat() * 0.15f).toInt()
        )
        pinIconHolder.removeAllViews()
        val pinParams =
            FrameLayout.LayoutParams(
                pinIconSize,
                pinIconSize)
        pinParams.setMargins(0, 0, 0, 0)
        // Pin positions are ordered row by row (top, center, bottom), each row left, center, right
        when (settings.style.pinIconPosition.ordinal) {
            // Top row: TOP (48) plus a top margin of offset.y.
            0, 1, 2 -> {
                pinParams.gravity = 48
                pinParams.topMargin = settings.style.pinIconOffset.y.toInt()
            }
            // Middle row: CENTER_VERTICAL (16), with no vertical margin.
            3, 4, 5 -> pinParams.gravity = 16
            6, 7, 8 -> {
                // Bottom row: BOTTOM (80) plus a bottom margin of offset.y.
                pinParams.gravity = 80
                pinParams.bottomMargin = settings.style.pinIconOffset.y.toInt()
            }
        }
        // The horizontal part is ORed into the row's gravity: 3 is LEFT, 1 is CENTER_HORIZONTAL
        // and 5 is RIGHT. For example, ordinal 5 gives 16 | 5 = 21 with a right margin of
        // offset.x.
        when (settings.style.pinIconPosition.ordinal) {
            0, 3, 6 -> {
                pinParams.gravity = pinParams.gravity or 3
                pinParams.leftMargin = settings.style.pinIconOffset.x.toInt()
            }
            1, 4, 7 -> pinParams.gravity = pinParams.gravity or 1
            2, 5, 8 -> {
                pinParams.gravity = pinParams.gravity or 5
                pinParams.rightMargin = settings.style.pinIconOffset.x.toInt()
            }
        }
        pinIconHolder.addView(pinIcon, pinParams)
        // -2 is WRAP_CONTENT in both directions, so the badge sizes itself.
        badgeHolder.addView(badgeView, FrameLayout.LayoutParams(-2, -2))

        addView(rootLayout, FrameLayout.LayoutParams(thumbnailWidth, thumbnailHeight))
    }

    /**
     * A seen group gets titleSeenColor. Otherwise the group's own textUnseenColor wins, and the
     * settings' titleNotSeenColor is the fallback. A null group takes the not-seen path.
     */
    fun resolveTextColor(storyGroup: StoryGroup?): Int {
        if (storyGroup?.seen == true) {
            return settings.style.titleSeenColor
        }
        return storyGroup?.style?.textUnseenColor ?: settings.style.titleNotSeenColor
    }

    override fun reset() {
        stopPulse()
    }

    /**
     * Forwards the event to the preview video with a FocalData built from 0.
     */
    override fun bindEvent(event: ScaledRange) {
        thumbnailVideoView.bind(event, FocalData(0))
    }

    /**
     * The video path is read once, so the branch taken and the returned value always agree. The
     * result is true only when a video was started.
     */
    override fun handleAction(action: Decoder): Boolean {
        val thumbnailVideoPath = thumbnailVideoPath
        if (thumbnailVideoPath == null) {
            startPulse()
        } else {
            thumbnailVideoView.play(action, thumbnailVideoPath)
        }

        // The badge holder fades to fully transparent over 300 ms, whether the thumbnail plays
        // video or pulses.
        fadeAnimator = ObjectAnimator.ofFloat(binding.badgeHolder, "alpha", 0.0f).apply {
            addListener(FadeOutListener(this@EnergizedGroupView))
            duration = 300L
        }
        fadeAnimator?.start()

        return thumbnailVideoPath != null
    }

    /**
     * Marks the border as not animating and cancels any controller animation when the view is
     * attached.
     */
    override fun onViewAttached() {
        peltedorIconBorder.isAnimating = false
        peltedorIconBorder.animationController?.cancel()
    }

    /**
     * Stops the video and the pulse, then restores the cover so a reused view starts plain.
     */
    override fun onViewDetached() {
        thumbnailVideoView.reset()
        stopPulse()
        resetCover()
    }

    /**
     * Stops playback and the pulse, then fades the badge holder back to fully opaque over 300 ms.
     */
    override fun showLoading() {
        thumbnailVideoView.reset()
        stopPulse()
        fadeAnimator = ObjectAnimator.ofFloat(binding.badgeHolder, "alpha", 1.0f).apply {
            addListener(FadeInListener(this@EnergizedGroupView, 0))
            duration = 300L
        }
        fadeAnimator?.start()
    }

    override fun hideLoading() {
        startPulse()
    }

    /**
     * Does nothing when the border has no controller. Otherwise the ring is set to a full 360°
     * sweep. With animation disabled it stays full; otherwise the border animation and then the
     * controller animation run in order.
     */
    override fun clear() {
        val iconBorder = peltedorIconBorder
        val controller = iconBorder.animationController ?: return
        iconBorder.isAnimating = true
        iconBorder.sweepAngle = 360.0f
        if (iconBorder.animationDisabled) {
            return
        }
        AnimatorSet().apply {
            playSequentially(iconBorder.borderAnimator, controller.animator)
        }.start()
    }

    /**
     * end() moves the fade straight to its final value before it is dropped. The root is then made
     * visible and opaque again.
     */
    fun resetCover() {
        fadeAnimator?.end()
        fadeAnimator = null
        binding.root.visibility = View.VISIBLE
        binding.root.alpha = 1.0f
    }

    /**
     * The scale is set to 1 again after end(), so the icon is left at normal size whatever value
     * ending the repeating animator leaves behind.
     */
    fun stopPulse() {
        thumbnailIcon.scaleX = 1.0f
        thumbnailIcon.scaleY = 1.0f
        pulseAnimator?.end()
        pulseAnimator = null
        thumbnailIcon.scaleX = 1f
        thumbnailIcon.scaleY = 1f
    }

    fun startPulse() {
        // Scales the thumbnail image between 1.0 and 1.1, taking 2.5 s each way. It reverses
        // forever and eases in and out.
        pulseAnimator = ValueAnimator.ofFloat(1.0f, 1.1f).apply {
            duration = 2500L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                thumbnailIcon.scaleX = value
                thumbnailIcon.scaleY = value
            }
        }
        pulseAnimator?.start()
    }

    /**
     * Clears earlier Glide loads and stops the cover fade and the pulse before binding, so a
     * recycled view shows no stale image or motion. A null group leaves a blank title, a
     * transparent border, a hidden title block and no badge.
     */
    override fun populateView(storyGroup: StoryGroup?) {
        val styleSettings = settings.style
        val energizedSettings = settings.energized

        peltedorIconBorder.setTheme(styleSettings.groupAnimation)
        // Clear previous images if any
        Glide.with(context.applicationContext).clear(peltedorIcon)
        Glide.with(context.applicationContext).clear(thumbnailIcon)

        resetCover()
        stopPulse()

        groupIconWrapper.visibility = View.VISIBLE

        if (storyGroup == null) {
            binding.titleView.text = ""
            peltedorIconBorder.setBorderColor(listOf(0, 0))
            binding.coverTitleHolder.visibility = View.INVISIBLE
            badgeView.clearBadge()
            return
        }

        binding.titleView.text = storyGroup.title

        // Thumbnail image
        val thumbnailRequestOptions: ImageOptions = if (energizedSettings.cornerRadius > 0) {
            ImageOptions.withTransformation(
                CompositeTransformation(
                    FocalTransformation(FocalData(0)),
                    RoundedCornersTransformation(energizedSettings.cornerRadius)
                )
            )
        } else {
            ImageOptions.withTransformation(
                CompositeTransformation(
                    FocalTransformation(FocalData(0))
                )
            )
        }

        // The URL comes from the bound group item through thumbnailIconPath, not from the
        // storyGroup parameter.
        val thumbnailGlideRequest = Glide.with(context.applicationContext)
            .load(thumbnailIconPath)
            .a(thumbnailRequestOptions)
        thumbnailGlideRequest.A(
            object : ImageLoadListener<Drawable> {
                override fun onLoadFailed() {}

                override fun onResourceReady(resource: Drawable, flag: Boolean) {}
            }
        )

        thumbnailGlideRequest.into(thumbnailIcon)

        if (!energizedSettings.iconVisible) { // If avatar icon is disabled
            groupIconWrapper.visibility = View.INVISIBLE
            updateGroupState(storyGroup) // Still update border/title
            return
        }

        // Avatar Icon
        val avatarRequestOptions: ImageOptions = if (avatarCornerRadius > 0) {
            ImageOptions.withTransformation(
                CompositeTransformation(
                    FocalTransformation(peltedorGroupItem?.groupStyle?.focalData),
                    RoundedCornersTransformation(avatarCornerRadius)
                )
            )
        } else {
            ImageOptions.withTransformation(
                CompositeTransformation(
                    FocalTransformation(peltedorGroupItem?.groupStyle?.focalData)
                )
            )
        }

        val avatarGlideRequest = Glide.with(context.applicationContext)
            .load(iconPath) // Use overall group iconPath for avatar
            .a(avatarRequestOptions)
        // updateGroupState runs only when the avatar loads. If the load fails, the border, pin and
        // title block keep whatever state they had before.
        avatarGlideRequest.A(
            object : ImageLoadListener<Drawable> {
                override fun onResourceReady(resource: Drawable, flag: Boolean) {
                    // Update border and title once the avatar is loaded
                    updateGroupState(storyGroup)
                }

                override fun onLoadFailed() {}
            }
        )
        avatarGlideRequest.into(peltedorIcon)
    }

    /**
     * A seen group uses the settings' seen colors. Otherwise the group's unseen colors are used,
     * with the settings' defaults as the fallback.
     */
    fun updateGroupState(storyGroup: StoryGroup) {
        val iconBorder = peltedorIconBorder
        val colors = if (storyGroup.seen) {
            settings.style.borderSeenColors
        } else {
            storyGroup.style?.borderUnseenColors?.toList() ?: settings.style.borderNotSeenColors
        }
        // The last color is put in front, then the list is reversed. For example, [A, B, C]
        // becomes [C, A, B, C] and then [C, B, A, C].
        iconBorder.setBorderColor((listOf(colors.last()) + colors).reversed())
        // The pin holder shows (0 VISIBLE) only when pins are enabled, the group is pinned and
        // it has no pin style of its own; otherwise it is GONE (8).
        binding.pinIconHolder.visibility =
            if (settings.style.pinIconVisible && peltedorGroupItem?.pinned == true && peltedorGroupItem?.groupStyle?.pinStyle == null) 0 else 8
        // Shows the title block that populateView hid for a null group, and reapplies the title's
        // visibility and seen or unseen color.
        binding.coverTitleHolder.visibility = View.VISIBLE
        binding.titleView.visibility = if (settings.style.title.visible) 0 else 8
        binding.titleView.setTextColor(resolveTextColor(storyGroup))
        // Passes the group style's badge to the badge view, which may be null when the group has
        // no style or badge.
        badgeView.showBadge(storyGroup.style?.badge)
    }
}
