package pdp.sofa.ui

import totalplatform.features.pdp.viewmodel.PdpSofaViewModel

class SwatchAddReference(
    private val receiver: PdpSofaViewModel,
) : () -> Unit {
    /**
     * Always adds the swatch, unlike the selector-based references.
     */
    override fun invoke() = receiver.addSwatchToShoppingBag()
}
