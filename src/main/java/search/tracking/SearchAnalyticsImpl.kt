/*
 * Turns search screen actions into calls on the injected analytics service. Event names and
 * parameters depend on the realm reported by AppControlState. Several events add a client
 * parameter set to Seasons when that realm is active. The homepageTracked flag is the only state,
 * limiting the homepage timer event to one send per instance.
 */
package search.tracking

import app.analytics.LoadTimerEvent
import app.appcontrol.AppControlState
import app.search.viewmodel.SearchViewModel.SearchUiState
import app.tracking.AnalyticsService
import app.analytics4.Analytics.track

class SearchAnalyticsImpl(private val tracker: AnalyticsService) : SearchAnalytics {
    private var homepageTracked = false

    override fun trackSearchPage() {
        // Vip is checked first, so if both realms report true only vip_sale is sent.
        if (AppControlState.isVipRealm()) {
            tracker.trackCustomEvent("vip_sale", emptyMap())
        } else if (AppControlState.isSeasonsRealm()) {
            tracker.trackCustomEvent("Seasons", emptyMap())
        } else {
            tracker.trackCustomEvent("Search", emptyMap())
        }
    }

    override fun trackBarcodeEnabled() {
        track("search_barcode", "Enabled", tracker, "tool_bar")
    }

    override fun trackSearchResult(selectedQuery: String, currentQuery: String, state: SearchUiState) {
            // Selecting "shoes" sets the global property to search/shoes before any event below is
            // tracked.
            val syntheticPage = "search/$selectedQuery"
            tracker.setGlobalProperties(mapOf("synthetic_page_url" to syntheticPage))

            tracker.trackEvent(
                "search",
                mapOf("search_term_translated" to selectedQuery, "pixel_title" to selectedQuery)
            )

            // Only the recent and suggested states send a second search event. Any other state
            // stops after the first one.
            if (state is SearchUiState.RecentSearches) {
                val params = mutableMapOf<String, Any?>("search_kw_recent" to selectedQuery)
                if (AppControlState.isSeasonsRealm()) params["client"] = "Seasons"
                tracker.trackEvent("search", params)
            } else if (state is SearchUiState.SuggestedSearches) {
                val params = mutableMapOf<String, Any?>(
                    "search_term" to currentQuery,
                    "auto_s_list_select" to selectedQuery
                )
                if (AppControlState.isSeasonsRealm()) params["client"] = "Seasons"
                tracker.trackEvent("search", params)
                // Suggested selections also send a separate autocomplete event with no parameters.
                tracker.trackEvent("triggered_search_autocomplete", emptyMap())
            }
    }

    override fun trackSearchBoxOpened() {
        val params = mutableMapOf<String, Any?>("search_box" to "open")
        if (AppControlState.isSeasonsRealm()) params["client"] = "Seasons"
        tracker.trackEvent("search", params)
    }

    override fun trackBarcodeOpened() {
        track("search_barcode", "Open", tracker, "tool_bar")
    }

    override fun trackCategoryOpened(title: String) {
        // In the vip realm, category "Shoes" becomes track("menu", "Shoes", tracker, "SALE").
        // Elsewhere it becomes track("nav_cat_open", "Shoes", tracker, "header").
        val (section, name) = if (AppControlState.isVipRealm()) {
            "SALE" to "menu"
        } else {
            "header" to "nav_cat_open"
        }
        track(name, title, tracker, section)
    }

    override fun trackHomepageVisited() {
        // Outside the vip realm nothing is sent and the flag stays false. A later call made in the
        // vip realm still sends the event once.
        if (AppControlState.isVipRealm() && !homepageTracked) {
            tracker.trackNamedEvent(LoadTimerEvent.HOMEPAGE.getTimerPath())
            homepageTracked = true
        }
    }

    override fun trackSearchQueryDeleted(searchQuery: String) {
        val params = mutableMapOf<String, Any?>("search_kw_delete" to searchQuery)
        if (AppControlState.isSeasonsRealm()) params["client"] = "Seasons"
        tracker.trackEvent("search", params)
    }

}
