/*
 * Lets a three-argument recommendation row callback reach a four-argument handler by appending the
 * displayMode of the bound JalviVo state.
 */
package app.pdp2

import app.pdp.state.PdpState
import app.pdp.state.Recommendation
import recommendations.RecommendationTracking

class RowRendererHandler(
    private val handler: (Recommendation, String, Int, RecommendationTracking) -> Unit,
    private val binding: PdpState.JalviVo
) : (Recommendation, String, Int) -> Unit {

    override fun invoke(recommendation: Recommendation, title: String, index: Int) {
        // displayMode is read from binding at each call.
        handler(recommendation, title, index, binding.displayMode)
    }

}
