/*
 * Pairs an item number with the product detail states shown for it.
 */
package shoppingbag.state

import app.pdp.state.PdpState

data class QuickBuyJalviVoSheet(val itemNumber: String, val pdpComponents: List<PdpState>)
