/*
 * Starts a quick-buy add-to-bag through the view model's delegate, using the first size of the
 * first size selector in the page states, then hides the sheet.
 */
package totalplatform.features.pdp.viewmodel

import app.dranoto.SofaLaunchWithArg
import app.dranoto.SofaSubmitAction
import app.pdp.state.PdpState
import kotlinx.coroutines.CoroutineScope
import pricing.local.StyleConfiguration

/**
 * Coroutine that triggers quickbuy.
 */
class QuickBuyAction(
    private val solriTia: List<PdpState>,
    private val productSummary: PdpState.ProductSummary?,
    private val viewModel: PdpSofaViewModel,
    private val productId: String,
    private val style: StyleConfiguration,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val sizes = solriTia.filterIsInstance<PdpState.SizeSelector>().firstOrNull()?.sizeList
        // With no size selector or an empty size list, sizeItem is null and the size id falls back
        // to "01"; a missing summary gives an empty title.
        val sizeItem = sizes?.firstOrNull()
        val title = productSummary?.title ?: ""
        
        viewModel.quickBuyDelegate.addToBag(
            productId = productId,
            sizeId = sizeItem?.itemId ?: "01",
            productTitle = title,
            submitAction = SofaSubmitAction(scope, viewModel, productId, style, sizeItem),
            launchAction = SofaLaunchWithArg(scope, viewModel, productId)
        )

        viewModel.hideSheet()
    }
}
