/*
 * Picks one of two view model actions by selector: 0 calls onBack, and any other value calls
 * addSwatchToShoppingBag.
 */
package pdp.sofa.ui

import totalplatform.features.pdp.viewmodel.PdpSofaViewModel

class PdpSofaActionReference(
    private val selector: Int,
    private val receiver: PdpSofaViewModel,
) : () -> Unit {
    override fun invoke() {
        when (selector) {
        0 -> receiver.onBack()
        else -> receiver.addSwatchToShoppingBag()
    }
    }
}
