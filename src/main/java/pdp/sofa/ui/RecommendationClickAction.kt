/*
 * Adapts a four-argument recommendation click listener to the three-argument form a
 * recommendations section calls, filling the tracking slot from one fixed component.
 */
package pdp.sofa.ui

import app.pdp.state.Recommendation
import totalplatform.features.pdp.viewmodel.PdpComponent
import tracking.RecommendationTracking

/**
 * Wraps the PDP click handler with the recommendation tracking context.
 */
class RecommendationClickAction(
    private val listener: (Recommendation, String, Int, RecommendationTracking) -> Unit,
    private val item: PdpComponent.JalviVoComponent,
) : (Recommendation, String, Int) -> Unit {
    override fun invoke(
        recommendation: Recommendation,
        title: String,
        index: Int,
    ) {
        // The tracking value is the component's displayMode, read again at each click.
        listener(recommendation, title, index, item.displayMode)
    }
}
