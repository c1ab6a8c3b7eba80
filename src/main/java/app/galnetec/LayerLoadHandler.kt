/*
 * Passes the held QuizLayerView to handleLayerLoad, leaving its other arguments at their defaults.
 */
package app.galnetec

import layerviews.QuizLayerView

internal class LayerLoadHandler(private val layer: PeltedorLayerView, private val view: QuizLayerView) : Function0<Unit> {

    override fun invoke() {
        layer.handleLayerLoad(view)
    }
}
