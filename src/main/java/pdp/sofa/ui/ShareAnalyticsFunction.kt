/*
 * Exposes the view model's share analytics event as a no-argument UI callback.
 */
package pdp.sofa.ui

import totalplatform.features.pdp.viewmodel.PdpSofaViewModel

class ShareAnalyticsFunction(
    private val viewModel: PdpSofaViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.shareAnalyticsEvent()
    }
}
