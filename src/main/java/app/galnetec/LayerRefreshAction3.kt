/*
 * Wraps a text layer as a no-argument callback that refreshes it on the host view.
 */
package app.galnetec

import peltedor.ui.TextLayerView

class LayerRefreshAction3(
    private val peltedorView: PeltedorLayerView,
    private val layer: TextLayerView,
) : () -> Unit {
    override fun invoke() = peltedorView.refreshLayer(layer)
}
