/*
 * A no-argument action that calls the owner's releaseLayer for one releasable layer, passing no
 * reload flag.
 */
package app.galnetec

import peltedor.ui.ReleasableLayer

class ItemReleaseAction(
    private val owner: PeltedorLayerView,
    private val target: ReleasableLayer,
) : () -> Unit {
    override fun invoke() {
        owner.releaseLayer(target)
    }
}
