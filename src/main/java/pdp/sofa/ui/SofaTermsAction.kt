package pdp.sofa.ui

import totalplatform.features.pdp.viewmodel.PdpComponent

/**
 * Wraps a terms and conditions icon with its link title so we can forward clicks upstream.
 */
class SofaTermsAction(
    private val action: (PdpComponent, String) -> Unit,
    private val termsItem: PdpComponent.TermsAndConditionsComponent,
    private val label: String,
) : () -> Unit {
    /**
     * Each click hands the terms component and its label to the shared handler.
     */
    override fun invoke() = action(termsItem, label)
}
