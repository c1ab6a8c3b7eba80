/*
 * Holds an option animation controller and, when invoked with no arguments, hands it to
 * refreshLayer.
 */
package app.galnetec

import peltedor.ui.OptionAnimationController

class OverlayRefreshAction(
    private val peltedorView: PeltedorLayerView,
    private val params: OptionAnimationController,
) : () -> Unit {
    override fun invoke() = peltedorView.refreshLayer(params)
}
