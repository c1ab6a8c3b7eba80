/*
 * Loads recommendation ribbons and a credit banner for a page and publishes them, together with
 * the chosen config source, as state flows for the UI. Each load picks a source from feature
 * flags, asks the factory for a config, turns the bag's product summaries into cart lines and
 * sends one request through the client. An item cache links later loads: page loads overlay cached
 * details, while bag item loads fill blanks in the current success state and refresh the cache.
 * Slicing for display also records a one-time load analytics event for each mode, ribbon and first
 * item, and other tracking calls go to the injected sink.
 */
package app.recommendations

import recommendations.ConfigSource
import app.appcontrol.AppControlState
import app.evvoro.api.FeatureFlags
import app.creditbanner.CreditBannerState
import app.jalvivo.SynorioSourceConfig
import app.jalvivo.ConfigRepository
import app.jalvivo.RecommendationConfig
import app.jalvivo.RecommendationConfigFactory
import app.jalvivo.filter.CartFilter
import app.jalvivo.filter.CartFilterType
import app.jalvivo.model.CachedRecommendationItem
import app.recommendations.model.JalviVoInfo
import app.jalvivo.model.RecommendationItemCache
import app.jalvivo.model.RecommendationLocale
import app.recommendations.model.RecommendationPlacement
import app.jalvivo.model.RecommendationRequest
import app.logging.AppLogger
import app.rendavo.CartLine
import app.pdp.state.LoadingState
import app.pdp.state.Recommendation
import app.pdp.state.Recommendations
import app.pdp.state2.RecommendationsState
import app.recommendations.client.RecommendationsClient
import recommendations.RecommendationTracking
import app.sync.SyncOperations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Serves as both the repository and an event sink, and forwards sink calls to the injected
 * tracker; all mutable fields below are plain vars and sets, so callers share one instance's
 * state.
 */
internal class RecommendationsDelegate(
    private val repository: ConfigRepository,
    private val productSummaryRepository: SyncOperations,
    private val featureFlags: FeatureFlags,
    internal val tracker: RecommendationsEventSink,
    private val fetcher: RecommendationConfigFactory,
    private val client: RecommendationsClient,
    private val itemCache: RecommendationItemCache
) : RecommendationsRepository, RecommendationsEventSink {

    /**
     * Used only to run the summary update in mergeCachedItems off the caller's dispatcher.
     */
    private val ioDispatcher = Dispatchers.IO
    /**
     * Cart lines from the latest buildCartLines call; refreshBagItems sends these, so it sees an
     * empty list until a page or banner load has run.
     */
    private var pendingItems: List<CartLine> = emptyList()
    // Keys of load events already tracked, so each slice is reported once
    private val trackedSelections = mutableSetOf<String>()

    /**
     * Starts Idle; fetchRecommendationsForPage replaces it with Success or Empty, and
     * mergeCachedItems only changes a Success.
     */
    private val _uiState = MutableStateFlow<RecommendationsState>(RecommendationsState.Idle)
    override fun getRecommendationsUiState(): StateFlow<RecommendationsState> = _uiState.asStateFlow()

    private val _creditBannerState = MutableStateFlow<CreditBannerState>(CreditBannerState.Idle)
    override fun getCreditBannerUiState(): StateFlow<CreditBannerState>
        = _creditBannerState.asStateFlow()

    /**
     * Reports RENDAVO until a page or banner load publishes the resolved source; loadSolriTia
     * resolves a source but never publishes it.
     */
    private val _currentSource = MutableStateFlow(ConfigSource.RENDAVO)
    override fun getCurrentSource(): StateFlow<ConfigSource> = _currentSource.asStateFlow()

    /**
     * Passes a fresh ArrayList copy of the list, so later changes to it cannot reach the caller's
     * list.
     */
    private fun CoroutineScope.updateSummaries(recommendations: List<Recommendations>, delegate: RecommendationsDelegate) =
        UpdateSummariesLambda(ArrayList(recommendations), delegate)(this)

    /**
     * Forwards unchanged to the tracker.
     */
    override fun trackItemListView(recommendations: Recommendations) {
        tracker.trackItemListView(recommendations)
    }

    override fun trackItemSelect(item: Recommendation, title: String, position: Int) {
        tracker.trackItemSelect(item, title, position)
    }

    /**
     * Builds the request from the current country in AppControlState, so two calls made across a
     * country change can differ in locale, currency and HD exclusion.
     */
    private fun buildRequest(
        placement: RecommendationPlacement,
        contextItemId: String?,
        items: List<CartLine>,
        config: RecommendationConfig,
        department: String?,
        cartFilter: CartFilter?,
    ): RecommendationRequest {
        val country = AppControlState.country.value
        // Example: "gb" upper-cases to "GB", so British requests keep HD items and all other
        // countries exclude them.
        val excludeHdItems = country.countryCodeAlpha2.uppercase() != "GB"
        // projectId is set only for Synorio configs and is null for every other source.
        val projectId = (config as? SynorioSourceConfig)?.project?.id
        // The language falls back to an empty string when the country lists no languages.
        val locale = RecommendationLocale(country.countryCodeAlpha2, country.languages.firstOrNull()?.languageCodeAlpha2 ?: "")
        // The options map is empty unless a department is given.
        val options = buildMap {
            if (department != null) put("department", department)
        }
        return RecommendationRequest(
            placement = placement,
            contextItemId = contextItemId,
            items = items,
            currencyCode = country.currencyCode,
            locale = locale,
            excludeHdItems = excludeHdItems,
            options = options,
            projectId = projectId,
            cartFilter = cartFilter,
        )
    }

    /**
     * Reads only the first value the summaries flow emits, suspending until one arrives; a missing
     * item number becomes an empty sku and pid.
     */
    private suspend fun buildCartLines(): List<CartLine> {
        val currency = AppControlState.country.value.currencyCode
        val items = productSummaryRepository.getItems().first()
        val lines = items.map {
            CartLine(
                sku = it.itemNumber ?: "",
                pid = it.itemNumber ?: "",
                quantity = it.quantity,
                currency = currency,
                value = it.price.toString()
            )
        }
        // Stored as a side effect so that later bag item refreshes reuse the same lines.
        pendingItems = lines
        return lines
    }

    /**
     * Reads the flags afresh on each call, so a flag change takes effect on the next load.
     */
    private suspend fun resolveSource(): ConfigSource {
        return when {
            // The in-house source wins over Synorio. If both flags are off, Rendavo is used.
            featureFlags.getBoolean("app.inhouseintelrecs.is-enabled", false) -> ConfigSource.IN_HOUSE
            featureFlags.getBoolean("app.bloomreachrecommendations.is-enabled", false) -> ConfigSource.SYNORIO
            else -> ConfigSource.RENDAVO
        }
    }

    // Loads the given bag items, caches their details and fills them into the shown recommendations
    private suspend fun refreshBagItems(itemNumbers: List<String>, config: RecommendationConfig) {
        // Restricts the response to the requested item numbers rather than the default cart
        // filter.
        val cartFilter = CartFilter(CartFilterType.Items(itemNumbers))
        // No currency, locale or project id are sent here, unlike requests made by buildRequest.
        val request = RecommendationRequest(
            placement = RecommendationPlacement.BAG,
            contextItemId = null,
            items = pendingItems,
            currencyCode = null,
            locale = null,
            excludeHdItems = false,
            options = emptyMap(),
            projectId = null,
            cartFilter = cartFilter,
        )
        // On failure nothing is logged and state stays unchanged.
        client.fetchRecommendations(config, request)
            .onSuccess { summaries ->
                val fresh = summaries.flatMap { it.recommendations }
                fresh.forEach { item ->
                    val title = item.title ?: return@forEach
                    val desc = item.description ?: return@forEach
                    itemCache[item.itemNumber] = CachedRecommendationItem(
                        itemNumber = item.itemNumber,
                        title = title,
                        description = desc,
                        formattedPrice = item.formattedPrice,
                        formattedSalePrice = item.formattedSalePrice,
                        formattedOriginalPrice = item.formattedOriginalPrice,
                        productName = item.productName,
                    )
                }
                // Merges every returned item, not only the cached ones.
                mergeCachedItems(fresh)
            }
    }

    // Fills the blank details of untitled items in the current state from the given items
    private suspend fun mergeCachedItems(fresh: List<Recommendation>) {
        // Captures the state once so the final write can detect a concurrent change.
        val current = _uiState.value
        if (current !is RecommendationsState.Success) return
        val updated = current.recommendations.map { summary ->
            val merged = summary.recommendations.map { item ->
                val cached = fresh.find { it.itemNumber == item.itemNumber }
                // Only untitled items take new values, and within them only blank fields are
                // filled; items that already have a title stay as they are.
                if (cached != null && item.title.isNullOrBlank()) {
                    item.copy(
                        title = cached.title,
                        description = if (item.description.isNullOrBlank()) cached.description else item.description,
                        formattedPrice = if (item.formattedPrice.isBlank()) cached.formattedPrice else item.formattedPrice,
                        formattedSalePrice = if (item.formattedSalePrice.isNullOrBlank()) cached.formattedSalePrice else item.formattedSalePrice,
                        formattedOriginalPrice = if (item.formattedOriginalPrice.isNullOrBlank()) cached.formattedOriginalPrice else item.formattedOriginalPrice,
                        styleLink = if (item.styleLink.isNullOrBlank()) cached.styleLink else item.styleLink,
                        productName = if (item.productName.isNullOrBlank()) cached.productName else item.productName,
                    )
                } else item
            }
            // Example: 4 items with 3 titled gives PartiallyLoaded(3, 4); all 4 titled gives
            // Loaded.
            val count = merged.count { it.hasTitle() }
            summary.copy(
                recommendations = merged,
                loadingState = if (count == merged.size) LoadingState.Loaded else LoadingState.PartiallyLoaded(count, merged.size)
            )
        }
        // Inside withContext the receiver is a CoroutineScope, which is what the updateSummaries
        // extension needs.
        withContext(ioDispatcher) { updateSummaries(updated, this@RecommendationsDelegate) }
        // If the state changed while merging, for example a newer page load, the compare fails and
        // the merged result is dropped.
        _uiState.compareAndSet(current, current.withRecommendations(updated))
    }

    /**
     * Builds the request from the page's placement, context item and department, then replaces the
     * UI state with the outcome.
     */
    override suspend fun fetchRecommendationsForPage(
        placement: RecommendationPlacement,
        contextItemId: String?,
        department: String?,
    ) {
        // With the master flag off, nothing is fetched and no state or source changes.
        if (!featureFlags.getBoolean("app.jalvivo.is-enabled", false)) return
        val source = resolveSource()
        _currentSource.value = source
        val config = fetcher.createConfig(source, placement = placement)
        val cartItems = buildCartLines()
        // The default cart filter is sent only when the config is enabled; otherwise the filter is
        // null.
        val cartFilter = if (config.isEnabled) CartFilter(CartFilterType.Default) else null
        val request = buildRequest(placement, contextItemId, cartItems, config, department, cartFilter)

        client.fetchRecommendations(config, request)
            .onSuccess { summaries ->
                val remoteConfig = repository.fetchUiConfig()
                val resolved = summaries.map { summary ->
                    val items = summary.recommendations.map { item ->
                        itemCache[item.itemNumber]?.let {
                            item.copy(
                                title = it.title,
                                description = it.description,
                                formattedPrice = it.formattedPrice,
                                formattedSalePrice = it.formattedSalePrice,
                                formattedOriginalPrice = it.formattedOriginalPrice,
                                productName = it.productName,
                            )
                        } ?: item
                    }
                    // Uses the same Loaded or PartiallyLoaded rule as mergeCachedItems.
                    val count = items.count { it.hasTitle() }
                    summary.copy(
                        recommendations = items,
                        loadingState = if (count == items.size) LoadingState.Loaded else LoadingState.PartiallyLoaded(count, items.size)
                    )
                }
                // The UI config is fetched only after a successful response and is stored with the
                // ribbons.
                _uiState.value = RecommendationsState.Success(resolved, remoteConfig)
            }
            .onFailure {
                AppLogger.tag("RecommendationsDelegate").error(it)
                // A failure is logged and replaces any earlier Success, so the ribbons are no
                // longer shown.
                _uiState.value = RecommendationsState.Empty
            }
    }

    /**
     * Returns false only when the banner flag is off; otherwise it returns true whatever the fetch
     * does.
     */
    override suspend fun getCreditBanner(): Boolean {
        if (!featureFlags.getBoolean("app.shoppingbagcreditbanners.is-enabled", false)) return false
        val source = resolveSource()
        _currentSource.value = source
        val items = buildCartLines()
        // The banner always uses the Rendavo config. The resolved source is still published to
        // currentSource.
        val config = fetcher.createConfig(ConfigSource.RENDAVO, placement = RecommendationPlacement.BAG)
        // Sends no context item, department or cart filter.
        val request = buildRequest(RecommendationPlacement.BAG, null, items, config, null, null)
        // If the client returns null, the banner state keeps its previous value.
        client.fetchCreditBanner(config, request)
            ?.onSuccess { _creditBannerState.value = CreditBannerState.Content(it) }
            ?.onFailure { _creditBannerState.value = CreditBannerState.Error }
        return true
    }

    /**
     * Non-success states pass through unchanged and are never tracked.
     */
    override fun getSlicedRecommendations(
        uiState: RecommendationsState,
        mode: RecommendationTracking?,
        isExtendedCredit: Boolean,
    ): RecommendationsState {
        if (uiState !is RecommendationsState.Success) return uiState
        val sliced = when (mode) {
            // Example with three ribbons: ALL or null keeps all three, FIRST_ONLY keeps the first,
            // and REST keeps the last two.
            RecommendationTracking.ALL, null -> uiState.recommendations
            RecommendationTracking.FIRST_ONLY -> uiState.recommendations.take(1)
            RecommendationTracking.REST -> uiState.recommendations.drop(1)
        }
        val first = sliced.firstOrNull()
        val product = first?.recommendations?.firstOrNull()
        if (first != null && product != null) {
            val ribbonTitle = first.title
            val isAllOrFirst = mode == RecommendationTracking.FIRST_ONLY
            // Example: mode FIRST_ONLY, ribbon "Picks" and item "123" give "FIRST_ONLY|Picks|123";
            // a null mode puts "null" in the first part.
            val key = "${mode?.name}|${ribbonTitle}|${product.itemNumber}"
            // add returns false for a key already seen, so recomposing the same slice sends no
            // second event; the set is never cleared.
            if (trackedSelections.add(key)) {
                // flagA and flagB are true only in FIRST_ONLY mode, and flagC carries the extended
                // credit flag.
                val info = JalviVoInfo(action = "Load", flagA = isAllOrFirst, flagB = isAllOrFirst, flagC = isExtendedCredit)
                tracker.trackJalviVoEvent(ribbonTitle, product, info)
            }
        }
        return uiState.withRecommendations(sliced)
    }

    /**
     * Fills in bag item details, served from the cache when every item is already there and
     * fetched otherwise.
     */
    override suspend fun loadSolriTia(itemNumbers: List<String>) {
        if (itemNumbers.isEmpty()) return
        val source = resolveSource()
        val config = fetcher.createConfig(source, placement = RecommendationPlacement.BAG)
        // Returns without a fetch or a merge when the config for the resolved source is disabled.
        if (!config.isEnabled) return
        val uncached = itemNumbers.filter { it !in itemCache }
        if (uncached.isEmpty()) {
            // Rebuilds items from the cache with empty image and style links; the merge fills only
            // blank fields, so these blanks never replace real values.
            val cached = itemNumbers.mapNotNull { itemCache[it]?.let {
                Recommendation(
                    itemNumber = it.itemNumber,
                    title = it.title,
                    description = it.description,
                    formattedPrice = it.formattedPrice,
                    formattedSalePrice = it.formattedSalePrice,
                    formattedOriginalPrice = it.formattedOriginalPrice,
                    imageUrl = "",
                    styleLink = "",
                    productName = it.productName,
                )
            } }
            mergeCachedItems(cached)
            return
        }
        // Refetches every requested number, not only the uncached ones.
        refreshBagItems(itemNumbers, config)
    }

    /**
     * Does the same as trackItemSelect and sends to the tracker.
     */
    override fun sendItemSelectAnalytics(item: Recommendation, title: String, position: Int) {
        tracker.trackItemSelect(item, title, position)
    }

    override fun trackJalviVoEvent(
        ribbonTitle: String,
        item: Recommendation,
        jalviVoAnalyticsData: JalviVoInfo,
    ) {
        // Builds a new JalviVoInfo from the action and the three flags before passing it to the
        // tracker.
        val info = JalviVoInfo(
            action = jalviVoAnalyticsData.action,
            flagA = jalviVoAnalyticsData.flagA,
            flagB = jalviVoAnalyticsData.flagB,
            flagC = jalviVoAnalyticsData.flagC,
        )
        tracker.trackJalviVoEvent(ribbonTitle, item, info)
    }
}
