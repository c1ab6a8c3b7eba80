/*
 * Renders one reel tile in a story group list: an inflated layout with an avatar card (icon image,
 * video view and gradient overlay), a title, a badge, a story type indicator and like and view
 * counters. The tile size is fixed in init from settings, and the font size and every margin are
 * fractions of the tile height. init builds the view tree once, and populateView rebinds content
 * for each group. populateView reruns applyTextStyle and layoutViews when groupSize differs from
 * the size seen on the previous populate. Video playback is handed to storyGroupVideoView through
 * bindEvent, handleAction and reset.
 */
package ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.text.LineBreaker
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.StoryGroupListOrientation
import com.fentavio.peltedor.StoryType
import com.fentavio.peltedor.util.ui.STRCardView
import com.bumptech.glide.Glide
import app.bitmap.RoundedCornersTransform
import app.image.AvatarBadgeTransform
import app.request.RequestListener
import app.request.RequestOptions
import app.transform.MultiTransformation
import app.util.CountFormatter
import app.util.ScreenMetrics
import compat.ContextCompat
import databinding.ReelsListItemBinding
import media.Decoder
import peltedor.view.StoryGroupItemView
import peltedor.view.StoryVideoView
import uk.co.welnevio.android.R
import video.StoryVideoEvent
import kotlin.math.max

@SuppressLint("ViewConstructor")
internal class ReelsListItemView(
    context: Context,
    val settings: NavigationRepository,
) : StoryGroupItemView(context) {

    /**
     * Tile width and height in pixels; internal so it can be reassigned from outside, and
     * populateView compares it with previousGroupSize to decide whether to rebuild the layout.
     */
    internal lateinit var groupSize: Pair<Int, Int>
    /**
     * Stays null until the first populateView, so the first call never triggers a relayout.
     */
    private var previousGroupSize: Pair<Int, Int>? = null
    /**
     * Replaced in init by 4.9% of the tile height; the value is applied in raw pixels
     * (COMPLEX_UNIT_PX), not sp.
     */
    internal var fontSize = 12f
    /**
     * A negative style radius is clamped to 0 and any fraction is dropped; populateView adds the
     * rounded-corner transform only when this is above 0.
     */
    private val avatarCornerRadius = max(0f, settings.style.cornerRadius).toInt()

    /**
     * Inflated with no parent, so init attaches the root with explicit tile-size layout params.
     */
    private val binding = ReelsListItemBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.reels_list_view_item, null, false)
    )

    /**
     * Holds the icon and video view added by layoutViews, with the gradient added on top in init;
     * shares the avatar corner radius and the style background color.
     */
    private val avatarCardView by lazy {
        STRCardView(context, null).apply {
            cardElevation = 0f
            radius = avatarCornerRadius.toFloat()
            setCardBackgroundColor(settings.style.backgroundColor)
        }
    }
    private val badgeView by lazy { BadgeView(context, settings) }
    private val groupIconWrapper by lazy { FrameLayout(context) }
    private val reelsGradientView by lazy { FrameLayout(context) }
    private val storyGroupVideoView by lazy {
        StoryVideoView(context).apply { visibility = GONE }
    }
    private val peltedorIcon by lazy {
        AppCompatImageView(context).apply {
            // With MATRIX and the default identity matrix, the loaded drawable is drawn at its own
            // size from the top-left corner instead of being scaled to the view.
            scaleType = ImageView.ScaleType.MATRIX
        }
    }
    private val reelsTypeIndicatorView by lazy {
        ReelsTypeIndicatorView(
            binding.reelsTypeIndicatorHolder,
            settings
        )
    }
    private val reelsIconContainerView by lazy {
        ButtonDefaults(binding.reelsIconContainerHolder, settings)
    }

    init {
        // Must be set first, because layoutViews, applyTextStyle and every margin below read
        // groupSize.
        groupSize = groupSizeFromSettings
        reelsIconContainerView.groupSize = groupSize
        // For example, a height of 600 gives a font size of about 29.4 px.
        fontSize = (groupSize.second * 0.049).toFloat()
        addView(
            binding.root,
            FrameLayout.LayoutParams(groupSize.first, groupSize.second)
        )
        // Runs before the gradient is added, so the gradient becomes the last child of the card
        // and is drawn above the icon and video.
        layoutViews()
        reelsGradientView.background = ContextCompat.getDrawable(
            context,
            R.drawable.reels_list_view_gradient
        )
        avatarCardView.addView(
            reelsGradientView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        reelsGradientView.bringToFront()
        applyTextStyle()
        // The top margin is half the horizontal one; for a height of 600, top is 10 and left and
        // right are 20.
        val reelTypeIndicatorMargin = (groupSize.second * 0.0345 / 2).toInt()
        val reelTypeIndicatorHorizontalMargin = (groupSize.second * 0.0345).toInt()
        binding.reelsTypeIndicatorHolder.visibility =
            if (settings.style.showReelsIndicator) VISIBLE else GONE
        (binding.reelsTypeIndicatorHolder.layoutParams as RelativeLayout.LayoutParams).apply {
            topMargin = reelTypeIndicatorMargin
            leftMargin = reelTypeIndicatorHorizontalMargin
            rightMargin = reelTypeIndicatorHorizontalMargin
            // Reassigning layoutParams makes the view request a new layout with the changed
            // margins.
            binding.reelsTypeIndicatorHolder.layoutParams = this
        }
        val reelsIconContainerBottomMargin = (groupSize.second * 0.0345).toInt()
        val reelsIconContainerRightMargin = (groupSize.second * 0.0345).toInt()
        (binding.reelsIconContainerHolder.layoutParams as RelativeLayout.LayoutParams).apply {
            bottomMargin = reelsIconContainerBottomMargin
            // Left and right both take the same value, so the container is inset evenly on each
            // side.
            leftMargin = reelsIconContainerRightMargin
            rightMargin = reelsIconContainerRightMargin
            binding.reelsIconContainerHolder.layoutParams = this
        }
        // Keeps the badge text the same pixel size as the title.
        badgeView.fontSize = fontSize
        binding.stBadgeHolder.addView(
            badgeView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Detaches children before adding them again, so this can run repeatedly without a view
     * gaining a second parent. Removing a view that is not a child does nothing, which keeps the
     * first call safe. The icon is added below the video view, and the wrapper is inserted at
     * index 0 of stIconHolder at the current groupSize.
     */
    fun layoutViews() {
        avatarCardView.removeView(peltedorIcon)
        avatarCardView.removeView(storyGroupVideoView)
        groupIconWrapper.removeView(avatarCardView)
        avatarCardView.addView(
            peltedorIcon,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        avatarCardView.addView(
            storyGroupVideoView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        groupIconWrapper.addView(
            avatarCardView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Needed because the icon and video were just re-added above the gradient.
        reelsGradientView.bringToFront()
        binding.stIconHolder.removeAllViews()
        binding.stIconHolder.addView(
            groupIconWrapper,
            0,
            ViewGroup.LayoutParams(groupSize.first, groupSize.second)
        )
    }

    private val iconPath: String?
        get() = peltedorGroupItem?.iconUrl

    /**
     * Passes the current item's icon style along with the event so the video view can style
     * itself.
     */
    override fun bindEvent(event: StoryVideoEvent) {
        storyGroupVideoView.bind(event, peltedorGroupItem?.groupStyle?.iconStyle)
    }

    override fun handleAction(action: Decoder): Boolean {
        // Copied into a local so that the null check and play use the same item.
        val storyGroupItem = peltedorGroupItem
        return if (storyGroupItem?.videoUrl != null) {
            storyGroupVideoView.play(action, storyGroupItem.videoUrl)
            true
        } else false
    }

    override fun reset() {
        storyGroupVideoView.reset()
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun populateView(group: StoryGroup?) {
        // Only a real change from the last populated size rebuilds the layout: margins and the
        // icon holder size are recomputed, and the root is attached again at the new size.
        if (previousGroupSize != null &&
            (previousGroupSize?.first != groupSize.first ||
                    previousGroupSize?.second != groupSize.second)
        ) {
            applyTextStyle()
            layoutViews()
            removeAllViews()
            addView(binding.root, FrameLayout.LayoutParams(groupSize.first, groupSize.second))
        }
        previousGroupSize = groupSize.copy()
        // Cancels any pending load into the icon so a reused tile does not show the previous
        // group's image or run its listener.
        Glide.with(context.applicationContext).clear(peltedorIcon)
        // With no group, only the title and badge are reset; the type indicator and counters keep
        // whatever they showed before.
        if (group == null) {
            binding.stPeltedorTitle.text = ""
            badgeView.clear()
            return
        }
        binding.stPeltedorTitle.text = group.title
        // The badge transform runs first and corner rounding second, and rounding is skipped when
        // the radius is 0.
        val transformations = if (avatarCornerRadius > 0) {
            arrayOf(
                AvatarBadgeTransform(peltedorGroupItem?.groupStyle?.iconStyle),
                RoundedCornersTransform(avatarCornerRadius)
            )
        } else {
            arrayOf(AvatarBadgeTransform(peltedorGroupItem?.groupStyle?.iconStyle))
        }
        val requestOptions = RequestOptions.bitmapTransform(MultiTransformation(*transformations))
        // Loads iconPath, which comes from peltedorGroupItem and not from the group argument. On
        // failure the badge is cleared. On success the title visibility and color are applied
        // again and the badge comes from the group's style.
        Glide.with(context.applicationContext)
            .load(iconPath).apply(requestOptions).A(
                object : RequestListener<Drawable> {
                    override fun onLoadFailed() {
                        badgeView.clear()
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        isFirstResource: Boolean,
                    ) {
                        binding.stPeltedorTitle.visibility =
                            if (settings.style.titleStyle.isVisible) VISIBLE else GONE
                        binding.stPeltedorTitle.setTextColor(settings.style.textColor)
                        badgeView.setBadge(group.style?.badge)
                    }
                }
            ).into(peltedorIcon)

        // The type indicator shows the duration of the first video story, or an icon when there is none
        val typeIndicatorSettings = reelsTypeIndicatorView.settings
        val typeIndicatorBinding = reelsTypeIndicatorView.binding
        // Takes the first story whose type is Video or LongVideo.
        val videoStory = peltedorGroupItem?.stories?.firstOrNull {
            it.type == StoryType.Video || it.type == StoryType.LongVideo
        }
        val hasVideo = videoStory != null
        typeIndicatorBinding.videoDurationText.visibility = if (hasVideo) VISIBLE else GONE
        typeIndicatorBinding.imageIndicator.visibility = if (hasVideo) GONE else VISIBLE
        if (hasVideo) {
            val duration = videoStory?.duration
            val durationText = if (duration == null) {
                reelsTypeIndicatorView.context.getString(R.string.st_default_long_video_time_text)
            } else {
                // The duration is read as milliseconds; for example, 125000 gives 125 s, so
                // seconds is 5, minutes is 2 and the text is "2:05".
                val seconds = (duration / 1000f % 60).toInt()
                val minutes = (duration / 1000f / 60).toInt()
                "$minutes:${if (seconds < 10) "0$seconds" else seconds.toString()}"
            }
            typeIndicatorBinding.videoDurationText.text = durationText
            typeIndicatorBinding.videoDurationText.setTextColor(typeIndicatorSettings.style.textColor)
            typeIndicatorBinding.videoDurationText.typeface = typeIndicatorSettings.style.titleStyle.typeface
            typeIndicatorBinding.videoDurationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        } else {
            // With no video, the image indicator is sized at 7.9% of the tile height; for example,
            // a height of 600 gives 47 px.
            val indicatorSize = (groupSize.second * 0.079).toInt()
            (typeIndicatorBinding.imageIndicator.layoutParams as ViewGroup.LayoutParams).apply {
                width = indicatorSize
                height = indicatorSize
                typeIndicatorBinding.imageIndicator.layoutParams = this
            }
        }

        // The icon container is styled only when peltedorGroupItem is non-null, even though group
        // is non-null here.
        val iconContainerItem = peltedorGroupItem ?: return
        val iconContainerStyle = reelsIconContainerView.settings.style
        val iconContainerBinding = reelsIconContainerView.binding
        val likeCount = iconContainerItem.likeCount
        val viewCount = iconContainerItem.viewCount
        // Uses the container's groupSize height, or the style height when that is null; for a
        // height of 600 the icon is 36, the icon margin 6 and the container margin 20.
        val iconSize =
            ((reelsIconContainerView.groupSize?.second ?: iconContainerStyle.height) * 0.06).toInt()
        val iconMargin =
            ((reelsIconContainerView.groupSize?.second ?: iconContainerStyle.height) * 0.01).toInt()
        val containerMargin =
            ((reelsIconContainerView.groupSize?.second ?: iconContainerStyle.height) * 0.0345).toInt()
        iconContainerBinding.viewCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        iconContainerBinding.likeCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        iconContainerBinding.likeCountText.typeface = iconContainerStyle.titleStyle.typeface
        iconContainerBinding.viewCountText.typeface = iconContainerStyle.titleStyle.typeface
        iconContainerStyle.likeIcon?.let { iconContainerBinding.likeCountIcon.setImageDrawable(it) }
        iconContainerStyle.viewIcon?.let { iconContainerBinding.viewCountIcon.setImageDrawable(it) }
        val textColor = iconContainerStyle.textColor
        iconContainerBinding.likeCountText.setTextColor(textColor)
        iconContainerBinding.viewCountText.setTextColor(textColor)
        (iconContainerBinding.viewCountIcon.layoutParams as LinearLayout.LayoutParams).apply {
            width = iconSize
            height = iconSize
            marginEnd = iconMargin
            iconContainerBinding.viewCountIcon.layoutParams = this
        }
        (iconContainerBinding.likeCountIcon.layoutParams as LinearLayout.LayoutParams).apply {
            width = iconSize
            height = iconSize
            marginEnd = iconMargin
            iconContainerBinding.likeCountIcon.layoutParams = this
        }
        (iconContainerBinding.viewCountContainer.layoutParams as LinearLayout.LayoutParams).apply {
            marginEnd = containerMargin
            iconContainerBinding.viewCountContainer.layoutParams = this
        }
        // A count equal to its threshold is shown, both here for views and below for likes.
        iconContainerBinding.viewCountContainer.visibility =
            if (viewCount >= iconContainerStyle.viewCountThreshold) VISIBLE else GONE
        iconContainerBinding.viewCountText.text = CountFormatter.format(viewCount)
        iconContainerBinding.likeCountContainer.visibility =
            if (likeCount < iconContainerStyle.likeCountThreshold) GONE else VISIBLE
        iconContainerBinding.likeCountText.text = CountFormatter.format(likeCount)
    }

    /**
     * Recomputes title margins from the current groupSize and applies visibility, typeface, color
     * and pixel size from settings.style.
     */
    fun applyTextStyle() {
        val reelsTitleBottomMargin = (groupSize.second * 0.0345 / 2).toInt()
        val reelsTitleHorizontalMargin = (groupSize.second * 0.0345).toInt()
        (binding.stPeltedorTitle.layoutParams as RelativeLayout.LayoutParams).apply {
            bottomMargin = reelsTitleBottomMargin
            leftMargin = reelsTitleHorizontalMargin
            rightMargin = reelsTitleHorizontalMargin
            binding.stPeltedorTitle.layoutParams = this
        }
        val style = settings.style
        binding.stPeltedorTitle.visibility =
            if (style.titleStyle.isVisible) VISIBLE else GONE
        binding.stPeltedorTitle.typeface = style.titleStyle.typeface
        binding.stPeltedorTitle.setTextColor(style.textColor)
        binding.stPeltedorTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        // A fixed line count of two keeps the title height the same on every tile.
        binding.stPeltedorTitle.setLines(2)
        binding.stPeltedorTitle.breakStrategy = LineBreaker.BREAK_STRATEGY_SIMPLE
    }

    /**
     * In vertical orientation, the screen width minus the side padding and inter-item spacing is
     * split evenly by count, and the height is width / 0.666. For example, width 1080, padding 16,
     * count 2 and spacing 8 give 1080 - 40 = 1040, width 520 and height 780. Otherwise the style
     * width and height are used as they are.
     */
    private val groupSizeFromSettings: Pair<Int, Int>
        get() = if (settings.groupConfig.orientation == StoryGroupListOrientation.Vertical) {
            // Fits `count` items per row with a 2:3 width to height ratio
            val screenWidth =
                ScreenMetrics.getScreenRect().width() - (
                        settings.groupConfig.padding * 2 +
                                (settings.groupConfig.count - 1) * settings.groupConfig.spacing
                        )
            val containerWidth =
                screenWidth / settings.groupConfig.count
            val containerHeight = (containerWidth / 0.666).toInt()
            Pair(containerWidth, containerHeight)
        } else {
            val containerWidth = settings.style.width
            val containerHeight = settings.style.height
            Pair(containerWidth, containerHeight)
        }
}
