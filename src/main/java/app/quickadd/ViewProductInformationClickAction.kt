package app.quickadd

import app.pdp.quickadd.QuickBuyClickListener
import app.pdp.state.PdpState
import kotlinx.collections.immutable.ImmutableList

/** The quick add sheet's product information link: the item of the sheet's summary goes to the listener to open. */
class ViewProductInformationClickAction(
    val pdpComponents: ImmutableList<out PdpState>,
    val quickBuyClickListener: QuickBuyClickListener,
) : () -> Unit {
    override fun invoke() {
        val summary = pdpComponents.filterIsInstance<PdpState.ProductSummary>().firstOrNull() ?: return
        quickBuyClickListener.onTagline(summary.itemNumber)
    }
}
