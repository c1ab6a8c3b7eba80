/*
 * Recommendation states that keep an empty result apart from success, and that pair the
 * recommendation list with its UI config on success.
 */
package app.pdp.state2

import app.pdp.state.RecommendationUiConfig
import app.pdp.state.Recommendations

sealed class RecommendationsState {
    object Idle : RecommendationsState()
    object Loading : RecommendationsState()
    object Empty : RecommendationsState()
    data class Success(
        val recommendations: List<Recommendations>,
        val config: RecommendationUiConfig
    ) : RecommendationsState() {
        /**
         * Returns a copy with a new list and the same config, so updates keep the display
         * settings.
         */
        fun withRecommendations(recommendations: List<Recommendations>) = copy(recommendations = recommendations)
    }
}
