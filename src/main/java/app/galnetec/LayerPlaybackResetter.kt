/*
 * Walks the direct child views of the given PeltedorLayerView and resets playback on each
 * SliderLayerRenderer; other children are ignored.
 */
package app.galnetec

import androidx.core.view.iterator
import layerviews.SliderLayerRenderer

internal class LayerPlaybackResetter(private val feed: PeltedorLayerView) : Function0<Unit> {
    override fun invoke() {
        val iterator = feed.iterator()
        while (iterator.hasNext()) {
            val storyLayer = iterator.next()
            if (storyLayer is SliderLayerRenderer) {
                storyLayer.resetPlayback()
            }
        }
    }

}
