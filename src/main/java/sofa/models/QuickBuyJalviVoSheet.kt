/*
 * Pairs an item number with its list of PdpState components.
 */
package sofa.models

import app.pdp.state.PdpState

data class QuickBuyJalviVoSheet(
    val itemNumber: String,
    val pdpComponents: List<PdpState>,
)
