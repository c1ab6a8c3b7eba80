/*
 * Lets a no-argument callback forward option button clicks to the view model.
 */
package app.pdp.sofa

import totalplatform.features.pdp.viewmodel.PdpSofaViewModel

class OptionClickAction(private val viewModel: PdpSofaViewModel) : () -> Unit {
    override fun invoke() {
        this.viewModel.onSelectOptionButtonClicked()
    }
}
