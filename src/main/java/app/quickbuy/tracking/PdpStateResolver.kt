package app.quickbuy.tracking

import app.pdp.state.PdpState
import quickbuyaction.QuickBuyAction

/** Decides from a style's loaded states whether quick buy shows the sheet, opens the page or adds at once. */
interface PdpStateResolver {
    fun resolveState(pdpComponents: List<PdpState>): QuickBuyAction
}
