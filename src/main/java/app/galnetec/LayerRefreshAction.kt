/*
 * Calls PeltedorLayerView.updateLayer with the owner, a FocusEvent layer and null as third
 * argument.
 */
package app.galnetec

import kotlin.jvm.internal.Lambda
import views.FocusEvent

class LayerRefreshAction(
    private val owner: PeltedorLayerView,
    private val layer: FocusEvent,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        PeltedorLayerView.updateLayer(owner, layer, null)
    }
}
