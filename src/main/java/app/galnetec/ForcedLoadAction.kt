/*
 * A no-argument action that calls the owner's releaseLayer for the target with allowReloadLayer
 * set to true.
 */
package app.galnetec

import peltedor.ui.FocusEvent

class ForcedLoadAction(
    private val owner: PeltedorLayerView,
    private val target: FocusEvent,
) : () -> Unit {
    override fun invoke() {
        owner.releaseLayer(target, allowReloadLayer = true)
    }
}
