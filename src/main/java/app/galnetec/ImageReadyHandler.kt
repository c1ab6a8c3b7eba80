/*
 * Reports the held DeviceInfoLayer to the PeltedorLayerView's handleLayerLoad with isMediaReady
 * set to true.
 */
package app.galnetec

import layerviews.DeviceInfoLayer

internal class ImageReadyHandler(private val layer: PeltedorLayerView, private val view: DeviceInfoLayer) :
    Function0<Unit> {
    override fun invoke() {
        layer.handleLayerLoad(view, isMediaReady = true)
    }

}
