/*
 * Exposes the view model's addSofaToShoppingBag as a no-argument action.
 */
package pdp.sofa.ui

import totalplatform.features.pdp.viewmodel.PdpSofaViewModel

class SofaAddReference(
    private val receiver: PdpSofaViewModel,
) : () -> Unit {
    override fun invoke() = receiver.addSofaToShoppingBag()
}
