/*
 * Wraps the view model's select-option click handler as a plain no-argument function value.
 */
package app.pdp.sofa

import totalplatform.features.pdp.viewmodel.PdpSofaViewModel

class SelectOptionFunction(private val receiver: PdpSofaViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onSelectOptionButtonClicked()
    }
}
