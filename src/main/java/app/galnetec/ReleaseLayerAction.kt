/*
 * A no-argument action that calls the owner's releaseLayer for the target view with
 * allowReloadLayer set to false.
 */
package app.galnetec

import peltedor.ui.LayerView

class ReleaseLayerAction(
    private val owner: PeltedorLayerView,
    private val target: LayerView,
) : () -> Unit {
    override fun invoke() {
        owner.releaseLayer(target, allowReloadLayer = false)
    }
}
