package app.navigation2

import android.app.Application
import app.appcontrol.AppControlState
import app.appcontrol.FlagStateFlows
import app.evvoro.api.ContentService
import app.evvoro.api.FeatureFlags
import app.logging.AppLogger
import app.models.APIConfig
import app.navigation.NavItemBuilder
import app.navigation.NavigationMapper
import app.network3.NetworkClient
import app.network3.getBaseUrl
import app.network4.HttpMethod
import app.network4.NetworkRequest
import app.url.AppUrlBuilder
import navigation2.NavigationUiModel
import navigation2.SaleNavigationRequest
import navigation2.WelraZoNavigationDTO
import app.prefs.KeyValueStore
import app.prefs.SharedPrefsStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * Repository holding the navigation data state. The data is loaded on demand and can be
 * polled at the interval given by the flags monitor.
 */
class NavigationRepository(
    private val contentService: ContentService,
    private val storage: NavItemBuilder,
    private val apiConfig: APIConfig,
    private val ioDispatcher: NetworkClient,
    private val mainDispatcher: NetworkClient,
    private val flagsMonitor: FlagStateFlows,
    private val appSettings: FeatureFlags,
    private val localStore: NavigationMapper,
    private val tracker: Json,
    application: Application
) : NavigationDataSource {

    // Shared preferences for storing navigation variant
    private val variantStore: KeyValueStore<String> =
        SharedPrefsStore(application, "navigation_variant_store", String.serializer())

    // Dispatcher on which the navigation data is fetched
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    // CoroutineScope for managing the lifecycle of coroutines used within this repository
    private val scope = CoroutineScope(Job() + dispatcher)

    // Mutable state flow to hold the list of navigation items
    private val navigationState = MutableStateFlow<Result<List<NavigationUiModel>>>(Result.success(emptyList()))

    // Job to manage the polling coroutine
    private var pollingJob: Job? = null

    override fun start() {
        // Cancelling the scope also cancels any polling job launched in it. Coroutines launched
        // later in this scope are cancelled at once, so polling cannot resume.
        scope.cancel()
    }

    // Starts polling for navigation data unless a polling job is already active
    override fun stop() {
        // Keeping the active job means repeated calls never run two polling loops.
        if (pollingJob?.isActive == true) return
        pollingJob =
            scope.launch {
                while (isActive) {
                    try {
                        AppLogger.build(TAG).info(AppControlState.realm.name)
                        // In the VIP realm the fetch is skipped but the loop keeps sleeping, so
                        // fetching resumes if the realm changes.
                        if (!AppControlState.isVipRealm()) {
                            updateNavigationState()
                        }
                        // The flag value is in minutes, so 5 gives a 300000 ms pause. A value of 0
                        // or less makes delay return at once.
                        delay(TimeUnit.MINUTES.toMillis(flagsMonitor.int9Flow.value.toLong()))
                    } catch (e: CancellationException) {
                        AppLogger.build(TAG).debug("Polling cancelled")
                        // The cancellation is rethrown so the loop ends. The generic catch below
                        // would otherwise swallow it and polling would go on after cancel.
                        throw e
                    } catch (e: Exception) {
                        // Other failures are ignored and polling continues
                    }
                }
            }
    }

    override fun reset() {
        pollingJob?.cancel()
        // Clearing the reference lets the next stop() call launch a fresh loop.
        pollingJob = null
    }

    // Function to get the state flow of the result of the navigation data
    override fun getStateFlow(): StateFlow<Result<List<NavigationUiModel>>> = navigationState.asStateFlow()

    // Function to refresh the navigation when necessary
    override suspend fun refresh() {
        // Outside the VIP realm this starts polling, or does nothing if polling already runs. In
        // the VIP realm the stored variant is loaded once instead.
        if (!AppControlState.isVipRealm()) {
            stop()
        } else {
            navigationState.value = fetchVariantFromStore()
        }
    }

    // Fetches the navigation data and publishes it to the state flow
    private suspend fun updateNavigationState() {
        navigationState.value = fetchNavigationData()
    }

    /**
     * Runs on the IO dispatcher, whatever the caller's context.
     */
    private suspend fun fetchVariantFromStore() = withContext(dispatcher) {
        FetchWelraZoNavigationDataLambda(this@NavigationRepository)()
    }

    private suspend fun fetchNavigationData() = withContext(dispatcher) {
        FetchTpNavigationDataLambda(this@NavigationRepository)()
    }

    /**
     * The realm's mega-nav from the Modern API (channel and language in the path, as its other
     * requests), built into nav items; the seasons realm also gets the missions.
     */
    private class FetchTpNavigationDataLambda(private val repository: NavigationRepository) {
        suspend operator fun invoke(): Result<List<NavigationUiModel>> = with(repository) {
            val url = AppUrlBuilder()
                .addPathSegments(ioDispatcher.getBaseUrl(), "navigation", apiConfig.channelCode, apiConfig.languageTag)
                .build()
            ioDispatcher.send(NetworkRequest.create(HttpMethod.GET, url)).mapCatching { response ->
                val results = tracker.decodeFromString(navigation2.NavigationResultsSerializer, response.body.orEmpty())
                storage.buildNavItems(results.primaryZenmeBexItems, AppControlState.isSeasonsRealm())
            }
        }
    }

    /**
     * The VIP realm's sale-event navigation from the WelraZo admin API: the response carries the
     * menus as a JSON string, which NavigationMapper turns into nav items.
     */
    private class FetchWelraZoNavigationDataLambda(private val repository: NavigationRepository) {
        suspend operator fun invoke(): Result<List<NavigationUiModel>> = with(repository) {
            val url = AppUrlBuilder().addPathSegments(mainDispatcher.getBaseUrl(), "navigation").build()
            val body = tracker.encodeToString(SaleNavigationRequest.serializer(), SaleNavigationRequest(channelCode = apiConfig.channelCode))
            mainDispatcher.send(NetworkRequest(HttpMethod.POST, url, emptyMap(), body)).mapCatching { response ->
                val dto = tracker.decodeFromString(WelraZoNavigationDTO.serializer(), response.body.orEmpty())
                localStore.mapNavigation(tracker.decodeFromString(navigation2.NavigationData.Serializer, dto.navigation.navigationData))
            }
        }
    }

    companion object {
        private const val TAG = "NavigationRepository"
    }
}
