/*
 * A no-argument action that calls the owner's releaseLayer for one text layer, passing no reload
 * flag.
 */
package app.galnetec

import peltedor.ui.TextLayer

class ItemRefreshAction(
    private val owner: PeltedorLayerView,
    private val target: TextLayer,
) : () -> Unit {
    override fun invoke() {
        owner.releaseLayer(target)
    }
}
