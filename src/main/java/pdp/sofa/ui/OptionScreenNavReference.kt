/*
 * Turns the view model's navigateToOptionScreen into a function object that takes the chosen
 * SofaOptions value.
 */
package pdp.sofa.ui

import sofa.models.SofaOptions
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel

class OptionScreenNavReference(
    private val receiver: PdpSofaViewModel,
) : (SofaOptions) -> Unit {
    override fun invoke(option: SofaOptions) = receiver.navigateToOptionScreen(option)
}
