/*
 * Wraps the view model as a four-argument recommendation click callback, so UI code can accept a
 * plain function type.
 */
package pdp.sofa.ui

import app.pdp.state.Recommendation
import app.pdp.tracking.RecommendationTracking
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel

class RecommendationClickFunction(
    private val viewModel: PdpSofaViewModel,
) : (Recommendation, sourceLocation: String, position: Int, recommendationTracking: RecommendationTracking) -> Unit {
    override fun invoke(
        recommendation: Recommendation,
        sourceLocation: String,
        position: Int,
        recommendationTracking: RecommendationTracking
    ) {
        // Every argument passes through unchanged, in the order the function type declares.
        viewModel.onRecommendationsClicked(
            recommendation,
            sourceLocation,
            position,
            recommendationTracking
        )
    }
}
