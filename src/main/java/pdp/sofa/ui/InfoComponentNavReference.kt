/*
 * Forwards a component and its label to the view model's navigateToInfoComponent, as a
 * two-argument function object.
 */
package pdp.sofa.ui

import totalplatform.features.pdp.viewmodel.PdpComponent
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel

class InfoComponentNavReference(
    private val receiver: PdpSofaViewModel,
) : (PdpComponent, String) -> Unit {
    override fun invoke(component: PdpComponent, label: String) =
        receiver.navigateToInfoComponent(component, label)
}
