/*
 * Backs a search screen. The query, focus, hint and barcode-scanner flags live in
 * MutableStateFlows, and searchUiState combines the query with stored recent searches to choose
 * what the screen lists. In init, a collector hides the bottom bar while search is active, and the
 * hint is set from a resolved search type. Submitting a query first looks it up as an item number
 * and opens its product page. If that fails, it routes to a search URL whose prefix follows the
 * search type.
 */
package app.search.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.LoadTimerEvent
import app.appcontrol.AppControlState
import app.config2.AppBuildConfig
import app.consent.ConsentBucket
import app.consent.ConsentManager
import app.consent.isAllowed
import app.models.CardType
import app.nav.ZenmeBexViewModel
import app.nav.NavState as NavLogic
import app.route.UrlRouter
import app.search.viewmodel.NavigationRepository.Clearance
import app.search.viewmodel.NavigationRepository.Normal
import app.search.viewmodel.NavigationRepository.Sale
import app.search.viewmodel.NavigationRepository.Vip
import app.search2.RecentSearchesSource
import app.search2.SuggestionsSource
import app.story.api.StoryResultLoader
import features.search.SearchSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import navigation2.NavigationUiModel as ZenmeBexItem
import navigation3.NavigationManager
import navigation3.Screen
import product.category.ProductCategory
import search.tracking.SearchAnalytics
import search.ui.SuggestedSearchEntity
import timber.log.Timber
import ui.text.formatSuggestionText
import uk.co.welnevio.android.R

class SearchViewModel(
    zenmeBexViewModel: ZenmeBexViewModel,
    val recentSearchRepository: RecentSearchesSource,
    private val suggestionsRepository: SuggestionsSource,
    private val navigationManager: NavigationManager,
    private val navigator: UrlRouter,
    val searchAnalytics: SearchAnalytics,
    private val categoryId: String? = null,
    private val salesConfig: SearchSettings,
    private val featureToggles: ConsentManager,
    private val styleRepository: StoryResultLoader,
    appBuildConfig: AppBuildConfig,
) : ViewModel() {
    private val searchQueryState = MutableStateFlow("")
    private val searchActiveState = MutableStateFlow(false)
    private val scrolledViaTouchState = MutableStateFlow(Pair(0, 0))
    /**
     * Read only as a snapshot inside resolveSearchType, so the hint chosen in init does not follow
     * later changes to this state.
     */
    private val uiState = zenmeBexViewModel.state
    private val searchHintState = MutableStateFlow(R.string.search_hint)

    /**
     * Evaluated once at construction, so consent changes afterwards do not affect clearing or the
     * empty-state flag.
     */
    private val coreFunctionalityEnabled: Boolean = isAllowed(featureToggles, ConsentBucket.CoreAppFunctionality)

    // Suggestions are only fetched for queries of at least 3 characters; otherwise recent searches are shown.
    val searchUiState: StateFlow<SearchUiState> = combine(
        searchQueryState,
        recentSearchRepository.searches,
    ) { searchQuery, recentSearches ->
        if (searchQuery.length < 3 || !isAllowed(featureToggles, ConsentBucket.SynorioDiscovery)) {
            // ifEmpty turns an empty history into null, so it falls through to the
            // no-recent-searches state.
            val recent = recentSearches.ifEmpty { null }
            if (recent != null) {
                SearchUiState.RecentSearches(recent)
            } else {
                SearchUiState.NoRecentSearchState(coreFunctionalityEnabled)
            }
        } else {
            // A failed fetch becomes null and then an empty list, so a failing fetch for "boo"
            // gives SuggestedSearches(emptyList(), "boo").
            val suggestions = suggestionsRepository.fetchSuggestions(searchQuery).getOrNull()
            SearchUiState.SuggestedSearches(
                suggestions?.map { SuggestedSearchEntity(formatSuggestionText(it.text)) } ?: emptyList(),
                searchQuery,
            )
        }
    }.flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SearchUiState.NoRecentSearchState(coreFunctionalityEnabled))

    init {
        viewModelScope.launch {
            // Mirrors focus into the bottom bar, which is visible exactly when search is inactive,
            // for as long as viewModelScope lives.
            searchActiveState.collect { isSearchActive ->
                navigationManager.isBottomBarVisible.value = !isSearchActive
            }
        }

        // Without core consent, stored recent searches are wiped each time this view model is
        // created.
        if (!coreFunctionalityEnabled) {
            recentSearchRepository.clear()
        }

        // Resolved once here for the hint; runSearch resolves it again at submit time.
        val type = resolveSearchType()
        // The hint text depends on the app brand and the search type.
        val brand = "acme"
        searchHintState.value = when {
            // Sale and Clearance get their own hints, while Normal and Vip fall to the realm
            // checks, with the VIP realm tested before the seasons realm.
            brand.contains("acme", ignoreCase = true) -> when (type) {
                Sale -> R.string.search_sale_hint
                Clearance -> R.string.search_clearance_hint
                else -> when {
                    AppControlState.isVipRealm() -> R.string.search_vip_hint
                    AppControlState.isSeasonsRealm() ->
                        R.string.search_seasons_hint

                    else -> R.string.search_next_hint
                }
            }
            brand.contains("globex", ignoreCase = true) -> R.string.search_hint
            else -> R.string.search_hint
        }

    }

    /**
     * What the suggestions area shows: stored recent searches, fetched suggestions with the query
     * that produced them, or an empty state carrying the core consent flag.
     */
    sealed class SearchUiState {
        data class RecentSearches(val recentSearches: List<String>) : SearchUiState()
        data class SuggestedSearches(val suggestedSearches: List<SuggestedSearchEntity>, val searchQuery: String) : SearchUiState()
        data class NoRecentSearchState(val isConsentGiven: Boolean) : SearchUiState()
    }

    /**
     * Treats the query as an item number with dashes removed. On success it opens that item's
     * product page, and on failure it falls back to a search. For "12-345" it looks up "12345" but
     * searches for "12-345".
     */
    private suspend fun String.getStyleConfiguration(searchType: NavigationRepository) {
        val itemNumber =this.replace("-", "")
        styleRepository.fetchStoryByName(itemNumber).onSuccess {
            navigationManager.navigate(
                screen = Screen.ProductDetailScreen(it.itemNumber, "", ProductCategory.UNKNOWN, "")
            )
        }.onFailure {
            Timber.tag("SearchViewModel")
            Timber.e("Error while fetching style configuration for the item number $itemNumber")
            navigateToSearchResults(this@getStyleConfiguration, searchType)
        }
    }

    /**
     * Launched in viewModelScope, so the lookup is cancelled when the view model is cleared; the
     * dispatcher parameter lets callers choose where it runs.
     */
    fun runSearch(searchQuery: String, dispatcher: CoroutineDispatcher = Dispatchers.Default) {
        viewModelScope.launch(dispatcher) {
            searchQuery.getStyleConfiguration(resolveSearchType())
        }
    }

    /**
     * A VIP card always wins; otherwise the path of the navigation item whose generatedId equals
     * categoryId decides. No matching item or a non-path target gives Normal. Sale identifiers
     * must match exactly and are checked before the "/clearance" substring.
     */
    private fun resolveSearchType(): NavigationRepository {
        if (AppControlState.currentCardType() == CardType.vip) {
            return Vip
        }
        // Any state other than Success yields no items and therefore Normal.
        val list = (uiState.value as? NavLogic.Success)?.zenmeBexItems?: emptyList()
        val item = list.find { it.generatedId == categoryId }

        val path = (item?.target as? ZenmeBexItem.Target.Path)?.path ?: return Normal
        return when {
            path in salesConfig.getNextUkSaleUrlIdentifiers() -> Sale
            path.contains("/clearance") -> Clearance
            else -> Normal
        }
    }

    fun isSalesFlowEnabled(): Boolean {
        return salesConfig.isBarcodeScannerEnabled() && salesConfig.isNotVipOrSeasons()
    }

    private suspend fun navigateToSearchResults(searchQuery: String, searchType: NavigationRepository) {
        // Exhaustive over the four search types; only Vip uses the keyword parameter instead of w.
        val path = when(searchType) {
            Normal -> "/search?w="
            Sale -> "/sale/search?w="
            Clearance -> "/clearance/search?w="
            Vip -> "/search?keyword="
        }

        // The query is URL-encoded and appended to the prefix, so Clearance with "boots" gives
        // /clearance/search?w=boots.
        navigator.process("$path${Uri.encode(searchQuery)}", LoadTimerEvent.ZENMEBEX_TO_PLP.timerPath)
    }

    /**
     * Gaining focus always activates search, but losing it deactivates only when the query is
     * empty. With "boots" typed, search stays active and the bottom bar stays hidden. The
     * box-opened event fires only when focus arrives with an empty query.
     */
    fun onSearchFocusChanged(active: Boolean) {
        if (active || searchQueryState.value.isEmpty()) {
            searchActiveState.value = active
        }
        if (active && searchQueryState.value.isEmpty()) {
            searchAnalytics.trackSearchBoxOpened()
        }
    }

    /**
     * Each new value re-runs the searchUiState combine, which may fetch suggestions.
     */
    fun setSearchQuery(searchQuery: String) {
        searchQueryState.value = searchQuery
    }

    /** Whether the barcode scanner is open over the search screen. */
    val barcodeScannerState = MutableStateFlow(false)

    fun launchBarcodeScanner() {
        searchAnalytics.trackBarcodeOpened()
        barcodeScannerState.value = true
    }

    fun dismissBarcodeScanner() {
        barcodeScannerState.value = false
    }

    fun trackBarcodeScannerShown() = searchAnalytics.trackBarcodeEnabled()
}
