/*
 * A no-argument action that calls the owner's releaseLayer for one image layer, passing no reload
 * flag.
 */
package app.galnetec

import peltedor.ui.ImageLayer

class LayerRefreshAction2(
    private val owner: PeltedorLayerView,
    private val target: ImageLayer,
) : () -> Unit {
    override fun invoke() {
        owner.releaseLayer(target)
    }
}
