/*
 * Calls PeltedorLayerView.updateLayer for the given layer with false, the same call
 * LayerShowAction makes with true.
 */
package app.galnetec

import kotlin.jvm.internal.Lambda
import views.HiddenLayerView

class LayerHideAction(
    private val owner: PeltedorLayerView,
    private val layer: HiddenLayerView,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        PeltedorLayerView.updateLayer(owner, layer, false)
    }
}
