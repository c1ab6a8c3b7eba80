/*
 * Forwards an add-to-cart event to the view model's quick-buy analytics delegate, passing the
 * source as the method; style and size may be null.
 */
package totalplatform.features.pdp.viewmodel

import app.size.SizeItem
import pricing.local.StyleConfiguration

class QuickBuyAnalytics(
    private val viewModel: PdpSofaViewModel,
    private val source: String,
    private val style: StyleConfiguration?,
    private val size: SizeItem?,
) {
    suspend operator fun invoke() {
        viewModel.quickBuyAnalyticsDelegate.trackAddToCart(
            method = source,
            style = style,
            size = size
        )
    }
}
