/*
 * Holds sizing and cover options for energized thumbnails, plus a builder that resolves each
 * option lazily from the style item, scaled by the view ratio, with fixed defaults as fallback.
 */
package peltedor.view

import com.fentavio.peltedor.config.PeltedorConfig
import peltedor.data.CoverPosition
import peltedor.data.PeltedorStyle
import peltedor.util.dpToPixel

data class EnergizedSetting(
    val thumbnailWidth: Int,
    val thumbnailHeight: Int,
    val thumbnailRadius: Int,
    val coverPosition: CoverPosition,
    val coverVisible: Boolean,
    val contentInset: Int
) {
    class EnergizedSettingBuilder(config: PeltedorConfig, item: PeltedorStyle?, params: ViewParams?) :
        StoryGroupStyle2(config, item, params) {
        val thumbnailWidth by lazy {
            // With params, the item width or 84 is multiplied by ratio and truncated; without
            // params, 84 dp is converted instead.
            params?.let { (item?.energized?.thumbnailWidth ?: 84f) * it.ratio }?.toInt() ?: dpToPixel(84f)
        }
        val thumbnailHeight by lazy {
            params?.let { (item?.energized?.thumbnailHeight ?: 150f) * it.ratio }?.toInt() ?: dpToPixel(150f)
        }

        // The radius never exceeds half of the thumbnail's width or height
        val thumbnailRadius by lazy {
            val radius =
                params?.let { (item?.energized?.thumbnailRadius ?: 6f) * it.ratio }?.toInt() ?: dpToPixel(6f)
            // For example, ratio 1, radius 100, width 84 and height 150 give half-sizes 42 and 75,
            // so the radius becomes 42.
            minOf(radius, minOf((thumbnailWidth * 0.5f).toInt(), (thumbnailHeight * 0.5f).toInt()))
        }
        val coverPosition by lazy { item?.energized?.coverPosition ?: StoryGroupDefaults.defaultCoverPosition }
        val coverVisible by lazy { item?.energized?.coverVisible ?: true }

        /**
         * Ratio 1.5 gives 13; no params gives 0.
         */
        val contentInset by lazy { params?.let { (it.ratio * 9f).toInt() } ?: 0 }
    }
}
