/*
 * Picks a view model action by selector: 0 calls onReload, and any other value, such as 1, calls
 * addSwatchToShoppingBag.
 */
package pdp.sofa.ui

import totalplatform.features.pdp.viewmodel.PdpSofaViewModel

class PdpSofaReloadReference(
    private val selector: Int,
    private val receiver: PdpSofaViewModel,
) : () -> Unit {
    override fun invoke() = when (selector) {
        0 -> receiver.onReload()
        else -> receiver.addSwatchToShoppingBag()
    }
}
