package pdp.sofa.ui

import totalplatform.features.pdp.viewmodel.PdpComponent

/**
 * Wraps a product info icon with its link title so we can forward clicks upstream.
 */
class SofaProductInfoAction(
    private val action: (PdpComponent, String) -> Unit,
    private val sofaItem: PdpComponent.ProductInformationComponent,
    private val label: String,
) : () -> Unit {
    /**
     * Hands the component and label to the shared handler on each click.
     */
    override fun invoke() = action(sofaItem, label)
}
