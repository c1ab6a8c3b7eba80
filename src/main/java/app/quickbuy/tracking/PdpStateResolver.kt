package app.quickbuy.tracking

import app.pdp.state.PdpState
import app.pdp.state.QuickBuyAction

/** Picks what a quick buy does with a style's sheet components: show the sheet or add at once. */
interface PdpStateResolver {
    fun determineNextAction(pdpComponents: List<PdpState>): QuickBuyAction
}
