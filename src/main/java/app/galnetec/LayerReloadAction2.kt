/*
 * Holds an item layer request and, when invoked, passes it to the host view's refreshLayer.
 */
package app.galnetec

import peltedor.ui.ItemLayerRequest

class LayerReloadAction2(
    private val peltedorView: PeltedorLayerView,
    private val layer: ItemLayerRequest,
) : () -> Unit {
    override fun invoke() = peltedorView.refreshLayer(layer)
}
