/*
 * A no-argument action that calls the owner's releaseLayer for the target image view with
 * allowReloadLayer set to false.
 */
package app.galnetec

import peltedor.ui.ImageQuizView

class ForcedReleaseAction(
    private val owner: PeltedorLayerView,
    private val target: ImageQuizView,
) : () -> Unit {
    override fun invoke() {
        owner.releaseLayer(target, allowReloadLayer = false)
    }
}
