/*
 * TextSetting bundles the resolved text options for a label, with size in pixels. TitleStyle works
 * these out for a group title. Each value starts from the config group defaults. When type is
 * anything but Constants.None, it takes the style's values or fixed fallbacks instead. Each
 * property is computed lazily and then kept. The line count bounds are read from titleLineCount,
 * and lineHeight is read from titleTextSize.
 */
package peltedor.view

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import app.util.ScreenMetrics
import com.fentavio.peltedor.StoryGroupSize
import com.fentavio.peltedor.config.PeltedorConfig
import peltedor.data.StoryPlacement
import peltedor.data.PeltedorStyle

/**
 * @property size font size in pixels
 */
internal data class TextSetting(val font: Typeface, val isVisible: Boolean, val alignment: Int, val size: Float, val lineHeight: Float, val lineCount: Int, val minLineCount: Int, val maxLineCount: Int) {

    class TitleStyle(config: PeltedorConfig, style: PeltedorStyle?, scaled: ScaledSize?): StoryGroupStyle2(config, style, scaled) {
        val titleTypeface by lazy {

            var font: Typeface = config.group.titleTypeface ?: Typeface.DEFAULT

            // Outside Constants.None, a null style typeface falls back to Typeface.DEFAULT, not to
            // the config font.
            if (type != Constants.None) {
                font = style?.titleTypeface ?: Typeface.DEFAULT
            }

            font
        }

        val titleVisible by lazy {

            var title: Boolean = config.group.isTitleVisible ?: true

            if (type != Constants.None) {
                title = style?.titleVisible ?: true
            }
            title
        }

        val titleGravity by lazy {

            var value: Int = Gravity.CENTER_HORIZONTAL or Gravity.TOP

            if (type != Constants.None) {
                // Each alignment is pinned to the top, and a null alignment keeps the centred
                // default.
                value = when (style?.textAlignment) {
                    StoryPlacement.left -> Gravity.START or Gravity.TOP
                    StoryPlacement.center -> Gravity.CENTER_HORIZONTAL or Gravity.TOP
                    StoryPlacement.right -> Gravity.END or Gravity.TOP
                    null -> value
                }
            }
            value
        }

        val titleTextSize: Float by lazy {

            // The first element of the pair is used as a TypedValue unit and the second as the
            // amount. For example, unit COMPLEX_UNIT_SP with 14 becomes 14 sp in pixels. A null
            // amount leaves size null.
            var size: Float? = config.group.titleTextSize?.let {
                val unit = it.first.toInt()
                it.second?.let { value ->
                    TypedValue.applyDimension(unit, value.toFloat(), ScreenMetrics.displayMetrics)
                }
            }

            if (size == null) {
                // With no configured size, Small groups get 11dp and every other size gets 12dp.
                size = if (config.group.size == StoryGroupSize.Small) {
                    ScreenMetrics.dpToPx(11f)
                } else {
                    ScreenMetrics.dpToPx(12f)
                }
            }
            // A scaled size overrides both paths above. For example, a style titleSize of 10 with
            // scale 1.5 gives 15.
            if (scaled != null) {
                size = (style?.titleSize ?: pickValue(7f, 9f)) * scaled.scale
            }
            size
        }

        val titleLineCount: Int  by lazy {

            var lineCount: Int = config.group.titleLineCount ?: 2

            if (type != Constants.None) {
                // With no style line count, Vertical gives 2 lines, Horizontal gives 1 and any
                // other type gives 0.
                lineCount = style?.lineCount ?: when (type) {
                    Constants.Vertical -> 2
                    Constants.Horizontal -> 1
                    else -> 0
                }
            }
            lineCount
        }

        val titleMinLineCount: Int by lazy {

            var minLineCount: Int = config.group.titleMinLineCount ?: titleLineCount

            // Outside Constants.None, the min and max both equal titleLineCount, so config bounds
            // apply only when type is Constants.None.
            if (type != Constants.None) {
                minLineCount = titleLineCount
            }
            minLineCount
        }

        val titleMaxLineCount: Int by lazy {

            var maxLineCount: Int = config.group.titleMaxLineCount ?: titleLineCount

            if (type != Constants.None) {
                maxLineCount = titleLineCount
            }
            maxLineCount
        }

        private val lineHeight by lazy {
            // For example, 12px text gives 15px lines.
            titleTextSize * 1.25f
        }
    }

}
