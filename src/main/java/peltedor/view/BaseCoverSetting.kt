/*
 * Resolves how a story group's cover icon is drawn. BaseCoverSetting holds the finished sizes,
 * colors, pin, badge and text values. ResolvedSettings computes each value on first read from the
 * global config, an optional per-style text setting and optional group-style parameters. Each
 * value starts from a default based on size or config. When group-style parameters exist, sizes
 * become a style value (or a task fallback) times the style scale. When type() is not
 * StyleType.None, the config's group values are skipped in favour of the style setting or
 * constants. Several values read others (icon size, corner radius, border width), so they resolve
 * on demand in dependency order.
 */
package peltedor.view

import app.util.ScreenMetrics
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import com.fentavio.peltedor.StoryGroupAnimation
import com.fentavio.peltedor.StoryGroupCustomIconType
import com.fentavio.peltedor.StoryGroupListOrientation
import com.fentavio.peltedor.StoryGroupSize
import com.fentavio.peltedor.config.PeltedorConfig
import peltedor.data.PinIcon
import peltedor.data.Position
import peltedor.data.PeltedorGroupItem
import peltedor.data.PeltedorStyle
import kotlin.math.min

/**
 * Bundle of already-resolved cover values; width and height are the fallback icon size used by
 * getIconSize, and customIconSizeMap supplies overrides keyed by icon type.
 */
data class BaseCoverSetting(
    val size: StoryGroupSize,
    val width: Int,
    val height: Int,
    val customIconSizeMap: Map<StoryGroupCustomIconType, Size>,
    val borderRadius: Int,
    val borderWidth: Int,
    val borderSpace: Int,
    val titleTopMargin: Int,
    val backgroundColor: Int,
    val thematicIconLabel: String?,
    val textSeenColor: Int,
    val textUnseenColor: Int,
    val borderSeenColors: List<Int>,
    val borderUnseenColors: List<Int>,
    val borderAnimation: StoryGroupAnimation,
    val pinIconVisible: Boolean,
    val pinIcon: PinIcon,
    val pinBackgroundColor: Int,
    val pinColor: Int,
    val pinOffset: PointF,
    val pinSize: Int,
    val pinRadius: Int,
    val pinPosition: Position,
    val badgeTextSize: Float,
    val badgeFont: Typeface,
    val badgePosition: Position,
    val badgeOffset: PointF,
    val text: TextSetting
) {
    /**
     * Custom size for pinned groups, otherwise the default width and height.
     */
    fun getIconSize(storyGroup: PeltedorGroupItem?): Size {
        // Only a non-null, pinned group looks up the Pinned entry; a pinned group without that
        // entry still falls through to the default size.
        val pinnedSize = if (storyGroup == null || !storyGroup.isPinned) {
            null
        } else {
            customIconSizeMap[StoryGroupCustomIconType.Pinned]
        }
        return pinnedSize ?: Size(width, height)
    }

    /**
     * Each lazy reads groupSize(), type(), listOrientation() or task from StoryGroupStyle2. A lazy
     * may read one declared later because a body runs only on its first .value read, which must
     * not happen before construction ends.
     */
    class ResolvedSettings(
        config: PeltedorConfig,
        textSetting: PeltedorStyle?,
        groupStyle: StoryGroupStyle2Params?
    ) : StoryGroupStyle2(config, textSetting, groupStyle) {
        // Holds (width, height) of the icon
        val iconSizeLazy = lazy {
            var width: Int
            var height: Int
            // Base size: Small is 60dp square, Custom takes the configured width and height with
            // an 80dp fallback per side, and any other size is 80dp square.
            when (groupSize()) {
                StoryGroupSize.Small -> {
                    height = ScreenMetrics.dpToPx(60f)
                    width = ScreenMetrics.dpToPx(60f)
                }
                StoryGroupSize.Custom -> {
                    height = config.group.iconHeight ?: ScreenMetrics.dpToPx(80f)
                    width = config.group.iconWidth ?: ScreenMetrics.dpToPx(80f)
                }
                else -> {
                    height = ScreenMetrics.dpToPx(80f)
                    width = ScreenMetrics.dpToPx(80f)
                }
            }

            // Group-style parameters replace the base size entirely: the style value or task
            // fallback is multiplied by scale and truncated, so a width of 47 at scale 1.5 gives
            // 70.
            if (groupStyle != null) {
                val sWidth = (textSetting?.iconWidth ?: task(47f, 45f)) * groupStyle.scale
                val sHeight = (textSetting?.iconHeight ?: task(47f, 45f)) * groupStyle.scale

                height = (sHeight).toInt()
                width = (sWidth).toInt()
            }

            Pair(width, height)
        }

        /**
         * Custom sizes apply only when type() is StyleType.None. Each entry fixes the dimension
         * along the list orientation and keeps the other from the icon size; Horizontal with size
         * 120 and icon (160, 160) gives Size(120, 160). A repeated type keeps its last entry, and
         * other orientations add nothing.
         */
        val customIconSizes = lazy {
            if (type() != StyleType.None) {
                return@lazy emptyMap<StoryGroupCustomIconType, Size>()
            }
            config.group.customIconSizeList?.let { sizeList ->
                val sizes = LinkedHashMap<StoryGroupCustomIconType, Size>()
                for (customSize in sizeList) {
                    when (listOrientation()) {
                        StoryGroupListOrientation.Horizontal ->
                            sizes[customSize.type] = Size(customSize.size, getSizeOfPin().second)
                        StoryGroupListOrientation.Vertical ->
                            sizes[customSize.type] = Size(getSizeOfPin().first, customSize.size)
                        else -> {}
                    }
                }
                sizes
            } ?: emptyMap()
        }

        /**
         * Returns iconSizeLazy's (width, height) pair, computing it on the first call.
         */
        fun getSizeOfPin(): Pair<Int, Int> {
            return iconSizeLazy.value
        }

        val iconCornerRadiusProvider = lazy {
            // Custom size uses the configured radius or 40dp; other sizes start at half the icon
            // width, which makes a square icon a circle.
            var radius = when (groupSize()) {
                StoryGroupSize.Custom -> config.group.iconCornerRadius
                    ?: ScreenMetrics.dpToPx(40f)
                else -> (getSizeOfPin().first * 0.5f).toInt()
            }

            if (groupStyle != null) {
                // With group-style parameters, the style radius or task fallback times scale
                // replaces the size-based radius.
                radius = ((textSetting?.iconCornerRadius ?: task(23.5f, 22.5f)) * groupStyle.scale).toInt()
            }

            // The radius is capped at half of each side; a 160x120 icon with a configured 100
            // gives min(100, 80, 60) = 60.
            min(radius, min((getSizeOfPin().first * 0.5f).toInt(), (getSizeOfPin().second * 0.5f).toInt()))
        }

        val borderSpaceValue = lazy {
            // Adds half the border width to the base gap; if 2dp is 4px and the border is 6px, the
            // space is 4 + 3 = 7. The group-style branch keeps the fractional sum until the final
            // toInt.
            var space = ScreenMetrics.dpToPx(2f) + borderWithValue.value * 0.5f

            if (groupStyle != null) {
                space = ((textSetting?.iconBorderSpace ?: task(1.5f, 1.0f)) * groupStyle.scale) +
                    borderWithValue.value * 0.5f
            }

            space.toInt()
        }

        val borderWithValue = lazy {
            // 3dp by default; the group-style value times scale is truncated to whole pixels.
            var withHolder = ScreenMetrics.dpToPx(3f)

            if (groupStyle != null) {
                withHolder = ((textSetting?.iconBorderWidth ?: task(1.5f, 1.5f)) * groupStyle.scale).toInt()
            }

            withHolder
        }

        val titleTopMarginValue = lazy {
            // Small groups get a 3dp margin and others 6dp, unless group-style parameters supply a
            // scaled value.
            var titleTopMargin = ScreenMetrics.dpToPx(if (groupSize() == StoryGroupSize.Small) 3f else 6f)

            if (groupStyle != null) {
                titleTopMargin = ((textSetting?.titleTopMargin ?: task(3f, 3f)) * groupStyle.scale).toInt()
            }

            titleTopMargin
        }

        val borderSeenColorsValue = lazy {
            // Order is style setting, then config, then the default list; a non-None type drops
            // the config step, so only the style setting or default can apply. The unseen colors,
            // animation and background below follow the same rule.
            var borderSeenColors =
                textSetting?.iconBorderColorSeen ?: config.group.iconBorderColorSeen
                    ?: Constants.defaultBorderSeenColors
            if (type() != StyleType.None) {
                borderSeenColors = textSetting?.iconBorderColorSeen ?: Constants.defaultBorderSeenColors
            }
            borderSeenColors
        }

        val borderUnseenColorsValue = lazy {
            var borderUnseenColors =
                textSetting?.iconBorderColorNotSeen ?: config.group.iconBorderColorNotSeen
                    ?: Constants.defaultBorderNotSeenColors
            if (type() != StyleType.None) {
                borderUnseenColors = textSetting?.iconBorderColorNotSeen ?: Constants.defaultBorderNotSeenColors
            }
            borderUnseenColors
        }

        val borderAnimationValue = lazy {
            var borderAnimation =
                textSetting?.iconBorderAnimation ?: config.group.iconBorderAnimation
                    ?: Constants.defaultBorderAnimation

            if (type() != StyleType.None) {
                borderAnimation = textSetting?.iconBorderAnimation ?: Constants.defaultBorderAnimation
            }

            // The animation needs a round icon
            if (getSizeOfPin().first != getSizeOfPin().second ||
                iconCornerRadiusProvider.value != (getSizeOfPin().first * 0.5f).toInt()
            ) {
                // A non-square icon, or a radius other than half the width, forces Disabled
                // whatever was chosen above; a 160x160 icon with radius 80 keeps it, while radius
                // 40 disables it.
                StoryGroupAnimation.Disabled
            } else {
                borderAnimation
            }
        }

        val backgroundColorValue = lazy {
            var backgroundColor =
                textSetting?.iconBackgroundColor ?: config.group.iconBackgroundColor
                    ?: Constants.defaultIconBackgroundColor
            if (type() != StyleType.None) {
                backgroundColor = textSetting?.iconBackgroundColor ?: Constants.defaultIconBackgroundColor
            }
            backgroundColor
        }

        val thematicIconLabelValue = lazy {
            // Read straight from config with no style or default step, so it may be null.
            config.group.iconThematicImageLabel
        }

        val pinIconVisibleValue = lazy {
            // Shown unless the style or config sets it false.
            textSetting?.pinIconVisible ?: config.group.pinIconVisible ?: true
        }

        val pinRadiusValueLazy = lazy {
            // Defaults to half the pin size; the group-style value is then capped at that half, so
            // a 14px pin cannot have a radius above 7.
            var pinRadius = (pinSizeValue.value * 0.5f).toInt()
            if (groupStyle != null) {
                pinRadius = ((textSetting?.pinRadius ?: (task(5.5f, 6.0f))) * groupStyle.scale).toInt()
            }

            min(pinRadius, (pinSizeValue.value * 0.5f).toInt())
        }

        val pinSizeValue = lazy {
            // Small groups use an 18dp pin and others 21dp, unless group-style parameters supply a
            // scaled size.
            var pinSize = ScreenMetrics.dpToPx(if (groupSize() == StoryGroupSize.Small) 18f else 21f)

            if (groupStyle != null) {
                pinSize = ((textSetting?.pinSize ?: (task(11f, 12f))) * groupStyle.scale).toInt()
            }

            pinSize
        }

        val pinColorValue = lazy {
            var pinColor = textSetting?.pinIconColor ?: config.group.pinIconColor ?: Constants.defaultPinIconColor
            if (type() != StyleType.None) {
                // With a non-None type and no style color, ordinals 0 and 1 pick their constants
                // and any other ordinal gives color value 0.
                pinColor = textSetting?.pinIconColor ?: when (type().ordinal) {
                    0 -> Constants.firstStylePinIconColor
                    1 -> Constants.secondStylePinIconColor
                    else -> 0
                }
            }
            pinColor
        }

        val textSeenColorValue = lazy {
            // Title colors default to black; a non-None type ignores the config color.
            var textSeenColor =
                textSetting?.titleSeenColor ?: (config.group.titleSeenColor ?: Color.BLACK)
            if (type() != StyleType.None) {
                textSeenColor = textSetting?.titleSeenColor ?: (Color.BLACK)
            }
            textSeenColor
        }

        val textUnseenColorValue = lazy {
            var textUnseenColor =
                textSetting?.titleNotSeenColor ?: (config.group.titleNotSeenColor ?: Color.BLACK)
            if (type() != StyleType.None) {
                textUnseenColor = textSetting?.titleNotSeenColor ?: (Color.BLACK)
            }
            textUnseenColor
        }

        val pinPositionValue = lazy {
            // Config is never consulted; BottomRight stays unless a non-None style supplies a
            // position.
            var pinPosition = Position.BottomRight
            if (type() != StyleType.None) {
                pinPosition = textSetting?.pinPosition ?: pinPosition
            }
            pinPosition
        }

        val pinOffsetValue = lazy {
            val ordinal = pinPositionValue.value.ordinal
            // Only positions with ordinals 0, 2, 6 and 8 get an offset scaled from the corner
            // radius (radius 80 gives about 11.93 on each axis); other positions get 0.
            val cornerOffset = if (ordinal != 0 && ordinal != 2 && ordinal != 6 && ordinal != 8) {
                0f
            } else {
                iconCornerRadiusProvider.value * 0.14909647f
            }
            // The radius-based offset is used only for Custom; Large and Small use a fixed 3dp or
            // 2dp on both axes regardless of position.
            when (groupSize()) {
                StoryGroupSize.Custom -> PointF(cornerOffset, cornerOffset)
                StoryGroupSize.Large -> PointF(
                    ScreenMetrics.dpToPx(3).toFloat(),
                    ScreenMetrics.dpToPx(3).toFloat()
                )
                StoryGroupSize.Small -> PointF(
                    ScreenMetrics.dpToPx(2).toFloat(),
                    ScreenMetrics.dpToPx(2).toFloat()
                )
            }
        }

        val pinIconValue = lazy {
            // Star unless a non-None style supplies an icon; config is not read.
            var pinIcon = PinIcon.Star
            if (type() != StyleType.None) {
                pinIcon = textSetting?.pinIcon ?: pinIcon
            }
            pinIcon
        }

        val badgePositionValue = lazy {
            // BottomCenter unless a non-None style supplies a position.
            var badgePosition = Position.BottomCenter
            if (type() != StyleType.None) {
                badgePosition = textSetting?.badgePosition ?: badgePosition
            }
            badgePosition
        }

        val pinBackgroundColorValue = lazy {
            // White for StyleType.None; otherwise the style color, or ordinal 0 and 1 constants,
            // else transparent.
            var pinBackgroundColor = Color.WHITE
            if (type() != StyleType.None) {
                pinBackgroundColor = textSetting?.pinBackgroundColor ?: when (type().ordinal) {
                    0 -> {
                        Constants.firstStylePinBackgroundColor
                    }
                    1 -> {
                        Constants.secondStylePinBackgroundColor
                    }
                    else -> {
                        Color.TRANSPARENT
                    }
                }
            }
            pinBackgroundColor
        }

        val textTypeface = lazy {
            // A non-None type ignores the config typeface, using the style's or the platform
            // default.
            var typeface = config.group.titleTypeface ?: Typeface.DEFAULT
            if (type() != StyleType.None) {
                typeface = textSetting?.typeface ?: Typeface.DEFAULT
            }
            typeface
        }

        val badgeTextSizeValue = lazy {
            // Small groups use 11dp and others 12dp; group-style parameters replace it with the
            // unrounded scaled value.
            var textSize = ScreenMetrics.dpToPx(if (groupSize() == StoryGroupSize.Small) 11f else 12f).toFloat()
            if (groupStyle != null) {
                textSize = (textSetting?.badgeTextSize ?: (task(7f, 7f))) * groupStyle.scale
            }
            textSize
        }

        val badgeOffsetValue = lazy {
            // Always a zero offset, created once on first read.
            PointF(0f, 0f)
        }
    }
}
