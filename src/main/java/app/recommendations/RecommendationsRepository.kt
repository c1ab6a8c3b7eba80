/*
 * Declares the recommendations data contract. It exposes recommendations UI state, credit banner
 * state and the current config source as state flows, and computes a sliced state from a given
 * state, its tracking and an expanded flag. Suspend functions fetch recommendations for a
 * placement, load the credit banner with a Boolean result, and run loadSolriTia over item numbers.
 * It also forwards item-select and JalviVo analytics.
 */
package app.recommendations

import recommendations.ConfigSource
import app.creditbanner.CreditBannerState
import app.pdp.state.Recommendation
import app.pdp.state2.RecommendationsState
import app.recommendations.model.JalviVoInfo
import app.recommendations.model.RecommendationPlacement
import recommendations.RecommendationTracking
import kotlinx.coroutines.flow.StateFlow as j1_2

interface RecommendationsRepository {
    fun getRecommendationsUiState(): j1_2<RecommendationsState>

    fun getCreditBannerUiState(): j1_2<CreditBannerState>

    fun getCurrentSource(): j1_2<ConfigSource?>

    fun getSlicedRecommendations(
        state: RecommendationsState,
        tracking: RecommendationTracking?,
        isExpanded: Boolean,
    ): RecommendationsState

    suspend fun fetchRecommendationsForPage(
        placement: RecommendationPlacement,
        baseUrl: String?,
        itemNumber: String?,
    )

    suspend fun getCreditBanner(): Boolean

    fun sendItemSelectAnalytics(
        recommendation: Recommendation,
        listTitle: String,
        index: Int,
    )

    fun trackJalviVoEvent(
        listTitle: String,
        recommendation: Recommendation,
        info: JalviVoInfo,
    )

    suspend fun loadSolriTia(itemNumbers: List<String>)
}
