/*
 * A no-argument action that calls the owner's releaseLayer for one progress layer, passing no
 * reload flag.
 */
package app.galnetec

import peltedor.ui.ProgressLayer

class ViewRefreshAction(
    private val owner: PeltedorLayerView,
    private val target: ProgressLayer,
) : () -> Unit {
    override fun invoke() {
        owner.releaseLayer(target)
    }
}
