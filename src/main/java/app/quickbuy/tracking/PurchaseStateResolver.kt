package app.quickbuy.tracking

import app.pdp.state.PdpState
import app.pdp.state.QuickBuyAction

/**
 * A quick buy with nothing to choose (one colour, one fit, at most one size and no split sizes)
 * adds at once; with choices it shows the sheet for the style's item number; with no components
 * there is nothing to show.
 */
class PurchaseStateResolver : PdpStateResolver {
    override fun determineNextAction(pdpComponents: List<PdpState>): QuickBuyAction {
        val summary = pdpComponents.filterIsInstance<PdpState.ProductSummary>().firstOrNull() ?: return QuickBuyAction.Empty
        val hasChoice = pdpComponents.any {
            when (it) {
                is PdpState.ColorSelector -> it.colorList.size > 1
                is PdpState.FitSelector -> it.fitList.size > 1
                is PdpState.SizeSelector -> it.sizeList.size > 1
                is PdpState.SplitSizeSelector -> true
                else -> false
            }
        }
        return if (hasChoice) QuickBuyAction.ShowQuickBuy(summary.itemNumber, "") else QuickBuyAction.AddToBag
    }
}
