/*
 * Resolves the layout values of a story group bar from the app config, an optional style and an
 * optional scale, and holds them in a plain data class. ResolvedBarSetting exposes each value as a
 * Lazy, which is computed once on its first value read, using state inherited from FocusEvent
 * (type, groupSize, listOrientation, pickValue). Without a scale, config values apply, with fixed
 * dp defaults as fallbacks. With a scale, a ratio from the style or from pickValue is multiplied
 * by the scale factor and truncated.
 */
package peltedor.view

import android.graphics.Color
import app.util.ScreenMetrics
import com.fentavio.peltedor.StoryGroupListOrientation
import com.fentavio.peltedor.StoryGroupSize
import com.fentavio.peltedor.config.PeltedorConfig
import peltedor.data.PeltedorStyle

internal data class BarSetting(
    val orientation: StoryGroupListOrientation,
    val sections: Int,
    val horizontalItemPadding: Int,
    val verticalItemPadding: Int,
    val backgroundColor: Int,
    val marginTop: Int,
    val marginBottom: Int,
    val marginStart: Int,
    val marginEnd: Int,
) {
    // With a scale, the style ratios (or the size-based defaults) are scaled instead of using the config values
    internal class ResolvedBarSetting(
        config: PeltedorConfig,
        style: PeltedorStyle?,
        scale: Scale?,
    ) : FocusEvent(config, style, scale) {
        /**
         * Style sections win whenever type is not Constants.None, even when config.bar.section is
         * set; both branches fall back to 1.
         */
        val sections = lazy {
            val defaultSection = config.bar.section ?: 1
            if (type != Constants.None) style?.sections ?: 1 else defaultSection
        }

        /**
         * When unscaled, a configured padding is used as is; otherwise Small groups get 15dp and
         * every other size gets 10dp, converted to pixels.
         */
        val horizontalItemPadding = lazy {
            val horizontalPaddingBetweenItems = when (groupSize) {
                StoryGroupSize.Small -> (config.bar.horizontalPaddingBetweenItems
                    ?: ScreenMetrics.dpToPxInt(15f))

                else -> (config.bar.horizontalPaddingBetweenItems
                    ?: ScreenMetrics.dpToPxInt(10f))
            }
            val ratio = style?.horizontalPaddingRatio ?: pickValue(6f, 13f)
            when {
                // The scaled value truncates toward zero and ignores the config padding; for
                // example, ratio 6 times factor 2.5 gives 15.
                scale != null -> (ratio * scale.factor).toInt()
                else -> horizontalPaddingBetweenItems
            }
        }

        /**
         * Follows the same rule as horizontalItemPadding, using the vertical config value and the
         * vertical ratio.
         */
        val verticalItemPadding = lazy {
            val verticalPaddingBetweenItems = when (groupSize) {
                StoryGroupSize.Small -> (config.bar.verticalPaddingBetweenItems
                    ?: ScreenMetrics.dpToPxInt(15f))

                else -> (config.bar.verticalPaddingBetweenItems
                    ?: ScreenMetrics.dpToPxInt(10f))
            }
            val ratio = style?.verticalPaddingRatio ?: pickValue(6f, 13f)
            when {
                scale != null -> (ratio * scale.factor).toInt()
                else -> verticalPaddingBetweenItems
            }
        }

        /**
         * Transparent unless the style supplies a color; the config is not consulted here.
         */
        val backgroundColor = lazy {
            style?.backgroundColor ?: Color.TRANSPARENT
        }

        /**
         * When unscaled, top and bottom margins apply only to vertical lists (config edge padding
         * or 8dp) and every other orientation gets 0; the scaled branch ignores orientation.
         */
        val marginTop = lazy {
            val custom = when {
                listOrientation == StoryGroupListOrientation.Vertical -> {
                    (config.bar.verticalEdgePadding ?: ScreenMetrics.dpToPxInt(8f))
                }

                else -> 0
            }

            when {
                scale != null -> ((style?.marginTopRatio ?: pickValue(5f, 12f)) * scale.factor).toInt()
                else -> custom
            }
        }

        /**
         * Mirrors marginTop, using the bottom ratio.
         */
        val marginBottom = lazy {
            val custom = when {
                listOrientation == StoryGroupListOrientation.Vertical -> {
                    (config.bar.verticalEdgePadding ?: ScreenMetrics.dpToPxInt(8f))
                }

                else -> 0
            }

            when {
                scale != null -> ((style?.marginBottomRatio ?: pickValue(5f, 12f)) * scale.factor).toInt()
                else -> custom
            }
        }

        /**
         * When unscaled, start and end margins apply only to horizontal lists; when scaled, they
         * pass 10f and 12f to pickValue instead of the 5f and 12f used for top and bottom.
         */
        val marginStart = lazy {
            val padding = when {
                listOrientation == StoryGroupListOrientation.Horizontal -> {
                    (config.bar.horizontalEdgePadding ?: ScreenMetrics.dpToPxInt(8f))
                }

                else -> 0
            }

            when {
                scale != null -> ((style?.marginStartRatio ?: pickValue(10f, 12f)) * scale.factor).toInt()
                else -> padding
            }
        }

        /**
         * Mirrors marginStart, using the end ratio.
         */
        val marginEnd = lazy {
            val padding = when {
                listOrientation == StoryGroupListOrientation.Horizontal -> {
                    (config.bar.horizontalEdgePadding ?: ScreenMetrics.dpToPxInt(8f))
                }

                else -> 0
            }

            when {
                scale != null -> ((style?.marginEndRatio ?: pickValue(10f, 12f)) * scale.factor).toInt()
                else -> padding
            }
        }
    }
}
