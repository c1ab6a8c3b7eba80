/*
 * Bundles three callbacks chosen by kind: reading a pager page's first value, asking a provider
 * for an offset, and applying a scale to a graphics layer. Target and argument are cast per
 * branch, so a mismatched pairing throws ClassCastException.
 */
package app.compose2

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.pdp.state.ImagePagerData
import app.slider.OffsetProvider

class MappingFunction1(
    private val target: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val pagerData = target as ImagePagerData
                val index = p1 as Int
                // Returns the first element of the pair at index p1; an index out of range throws.
                return pagerData.imageUrls.get(index).first
            }
            1 -> {
                val provider = target as OffsetProvider
                // p1 plays no part; the provider's result is returned.
                return provider.provide()
            }
            else -> {
                val scale = target as State<Float>
                val layer = p1 as GraphicsLayerScope
                // The same value goes to both axes, so the aspect ratio holds, e.g. 1.5 widens and
                // heightens by half.
                layer.scaleX = scale.value
                layer.scaleY = scale.value
                return Unit
            }
        }
    }
}
