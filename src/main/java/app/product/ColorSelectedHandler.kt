/*
 * Passes the chosen color selector to the view model's onShowSheet as the sheet state, then
 * invokes onChanged, in that order.
 */
package app.product

import app.dranoto.PdpEventHandler
import app.pdp.state.PdpState.ColorSelector

class ColorSelectedHandler(private val viewModel: PdpEventHandler, val onChanged: () -> Unit) :
    (ColorSelector) -> Unit {
    override fun invoke(colorComponent: ColorSelector) {
        viewModel.onShowSheet(state = colorComponent)
        onChanged()
    }
}
