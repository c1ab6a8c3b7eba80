/*
 * Forwards a new index for the target layer to the owner's updateIndex, with allowReloadLayer
 * always set to true.
 */
package app.galnetec

import peltedor.ui.LayerView

class LayerIndexUpdater(
    private val owner: PeltedorLayerView,
    private val target: LayerView,
) : (Int) -> Unit {
    override fun invoke(p0: Int) {
        owner.updateIndex(target, p0, allowReloadLayer = true)
    }
}
