package pdp.sofa.ui

import totalplatform.features.pdp.viewmodel.PdpComponent

/**
 * Wraps a delivery and returns icon with its link title so we can forward clicks upstream.
 */
class SofaDeliveryAction(
    private val action: (PdpComponent, String) -> Unit,
    private val delivery: PdpComponent.DeliveryAndReturnsComponent,
    private val label: String,
) : () -> Unit {
    /**
     * Gives the shared handler the delivery component and the label it was built with.
     */
    override fun invoke() = action(delivery, label)
}
