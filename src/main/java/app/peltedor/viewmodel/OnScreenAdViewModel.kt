/*
 * Holds the single ad placement shown in one slot of a screen and reports its impressions and
 * clicks. Each id collected from the session's masIdFlow triggers a fetch for that page. The fetch
 * replaces both the placement and the stored screen analytics data. The collector lives as long as
 * the view model's scope. Clicks are routed first and then reported against the latest screen
 * data.
 */
package app.peltedor.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.delegate.ContentAdSource
import app.ads.model.AdPlacement
import app.analytics4.NextAdsTracker
import app.evvoro.api.FeatureFlags
import app.route.UrlRouter
import app.session.AppSessionState
import content.model.NextAdsGAData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnScreenAdViewModel(
    private val navigator: UrlRouter,
    private val adRepository: FeatureFlags,
    private val screenId: String,
    private val position: Int,
    private val adUnitId: String,
    private val forceRefresh: Boolean,
    private val filter: ContentAdSource,
    private val adLoader: NextAdsTracker,
) : ViewModel(){

    /**
     * Null means there is no ad to show, both before the first fetch and when a fetch returns no
     * placements.
     */
    private val adState = MutableStateFlow<AdPlacement?>(null)
    val adStateFlow: StateFlow<AdPlacement?> = adState.asStateFlow()

    /**
     * Keeps the screen object from the latest fetch for click tracking, and starts as a default
     * NextAdsGAData.
     */
    private val screenState = MutableStateFlow(NextAdsGAData())

    init{
        viewModelScope.launch{
            // Ids are handled one at a time in collection order, because each fetch suspends the
            // collector until it finishes.
            AppSessionState.masIdFlow.collect{
                fetchContentUsingPageId(it)
            }

        }
    }

    internal suspend fun fetchContentUsingPageId(pageId: String) {
       val (screenObject, updatedPlacements) = filter.fetchContentUsingPageId(
            pageId = pageId,
            forceRefresh = forceRefresh,
            mobilePageId = screenId,
        )
        // Only the first placement is shown; a null or empty list gives a null ad.
        val response = updatedPlacements?.firstOrNull()
        adState.value = response
        // This updates even when no ad is returned, so a later click reports this fetch's screen
        // data.
        screenState.update { screenObject }
        // An impression is reported only when a placement is actually shown.
        if (response != null) {
            adLoader.trackNextAdsImpression(
                screenObject,
                position,
                adUnitId
            )
        }
    }

    fun onNavigateRequest(route: String) {
        viewModelScope.launch {
            navigator.process(route)
            // The click is reported after routing returns, with the route passed as the reco
            // title.
            adLoader.trackNextAdsClick(
                adUnitId = adUnitId, position = position, sofaPage = screenState.value, recoTitle = route
            )
        }

    }


}
