/*
 * Calls PeltedorLayerView.updateLayer on a LayerHost layer with null as third argument.
 */
package app.galnetec

import kotlin.jvm.internal.Lambda

class LayerReloadAction(
    private val owner: PeltedorLayerView,
    private val layer: LayerHost,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        PeltedorLayerView.updateLayer(owner, layer, null)
    }
}
