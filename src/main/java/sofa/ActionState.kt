package sofa

import app.pdp.state.PdpState

/** The quick-buy sheet's content: the item asked for and its loaded product states. */
data class ActionState(val jalviVoItemNumber: String, val pdpComponents: List<PdpState>)
