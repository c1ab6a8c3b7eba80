/*
 * Reports the VideoLayerView to handleLayerLoad with the given duration, which may be null, and
 * true as the third argument.
 */
package app.galnetec

import layerviews.VideoLayerView

internal class VideoReadyHandler(private val layer: PeltedorLayerView, private val view: VideoLayerView) : Function1<Int?, Unit> {

    override fun invoke(duration: Int?) {
        layer.handleLayerLoad(view, duration, true)
    }
}
