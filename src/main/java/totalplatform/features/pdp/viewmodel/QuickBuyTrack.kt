/*
 * Reports a quick-buy error code and message through the view model's quick-buy analytics
 * delegate.
 */
package totalplatform.features.pdp.viewmodel

class QuickBuyTrack(
    private val viewModel: PdpSofaViewModel,
    private val errorCode: String,
    private val errorMessage: String,
) {
    suspend operator fun invoke() {
        viewModel.quickBuyAnalyticsDelegate.trackError(errorCode, errorMessage)
    }
}
