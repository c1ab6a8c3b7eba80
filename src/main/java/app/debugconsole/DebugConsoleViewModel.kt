package app.debugconsole

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.evvoro.api.ContentService
import app.evvoro.api.ItemStore
import app.config.FeatureFlag
import app.debugconsole.navigation.ScreenRoute
import app.models.APIRoute
import app.prefs.KeyValueStore
import app.prefs.SharedPrefsStore
import featureflags.FeatureFlagSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.builtins.serializer
import org.koin.core.component.KoinComponent

/**
 * ViewModel for the Debug Console screen.
 *
 * Manages UI state, feature flags, environment, session, persona, and provides actions for debugging and testing.
 *
 * @property featureFlagSource Source for feature flags
 * @property personaRepository Content service for persona management
 * @property configRepository Store for config items
 * @param application Application context
 */
class DebugConsoleViewModel(
    val featureFlagSource: FeatureFlagSource,
    val personaRepository: ContentService,
    val configRepository: ItemStore<FeatureFlag>,
    application: Application) : ViewModel(), KoinComponent {

    // ----------------------------------------------------
    // A) Variant Stores
    /**
     * Store for persisting the debug navigation variant.
     */
    val navigationVariantStore: KeyValueStore<String> = SharedPrefsStore(
        application,
        "navigation_variant_store",
        String.serializer(),
    )

    // ----------------------------------------------------
    // B) Environment State
    /**
     * Holds the current API environment state.
     */
    val environmentFlow = MutableStateFlow<ApiEnvironmentState>(ApiEnvironmentState.Loading)
    val environment = environmentFlow.asStateFlow()

    // ----------------------------------------------------
    // C) Session readiness
    /**
     * Tracks session state for the debug console.
     */
    val sessionStateFlow = MutableStateFlow(SessionState(0))
    /**
     * Read-only view of the session state.
     */
    val sessionState = sessionStateFlow.asStateFlow()

    // ----------------------------------------------------
    // D) Environment selection
    /**
     * Holds the list of selectable environment options.
     */
    val optionsFlow = MutableStateFlow<List<APIRoute>>(emptyList())

    /**
     * Read-only view of the environment options.
     */
    val options = optionsFlow.asStateFlow()

    /**
     * Tracks the currently selected environment.
     */
    val selectedUrlFlow = MutableStateFlow<String?>(null)

    /**
     * Read-only view of the selected environment.
     */
    val selectedUrl = selectedUrlFlow.asStateFlow()

    // ----------------------------------------------------
    // E) Busy
    /**
     * Tracks the busy state.
     */
    val busyFlow = MutableStateFlow(false)

    /**
     * Read-only view of the busy state.
     */
    val busy = busyFlow.asStateFlow()

    // ----------------------------------------------------
    // F) Variants, Actions
    /**
     * Screens available in the debug console.
     */
    val variants = listOf(
        ScreenRoute.Features,
        ScreenRoute.Settings,
        ScreenRoute.Logs,
        ScreenRoute.NetworkingRequests,
    )

    val isProd = false

    /**
     * The flags the Features tab lists, set by [fetchFeatureFlags].
     */
    val featureFlagsState = MutableStateFlow<List<FeatureFlag>>(emptyList())

    suspend fun fetchFeatureFlags() = FetchFeatureFlagsCoroutine(this).invoke(viewModelScope)

    /**
     * Loading state, cleared by [close].
     */
    val loadingFlow = MutableStateFlow(false)
    val loading = loadingFlow.asStateFlow()

    // ----------------------------------------------------
    // H) Mas Id Input
    /**
     * Flow for Mas Id input in debug console.
     */
    val masIdInput = MutableStateFlow("")

    // ----------------------------------------------------
    // I) Debounced results for the Mas Id input
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val uiState = masIdInput
        .debounce { 300L }
        .flatMapLatest { input -> personaRepository.search(input) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            emptyList()
        )

    init {
        // Shares the feature flag stream in the view model scope; the result is not kept.
        featureFlagSource.observeFlags().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            emptyList()
        )
    }

    /**
     * Scores an environment route by keywords in its title.
     *
     * A title without any known keyword scores 100.
     */
    private fun environmentScore(route: APIRoute): Int {
        // A null title becomes an empty string, which matches no keyword and scores 100.
        val title = route.title?.lowercase() ?: ""

        // "end" sets the starting value to 10; every check below adds to it.
        var score = if (title.contains("end")) 10 else 0
        if (title.contains("live")) score++
        if (title.contains("conv") && title.contains("https")) score++
        if (title.contains("payment")) score++
        if (title.replace(" ", "").contains("preprod")) score += 2
        // This is a plain substring test, so "vicsec" also matches "ci" and totals 9 with the next
        // check.
        if (title.contains("ci")) score += 3
        // Example: "UAT01 Live" becomes "uat01 live", which scores 1 for "live" plus 4 for "uat0",
        // giving 5.
        if (title.contains("uat0") || title.contains("uat10")) score += 4
        if (title.contains("vs") || title.contains("vicsec")) score += 6
        if (title.contains("reiss")) score += 6
        // Either keyword adds 10 once, even when the title contains both.
        if (title.contains("dt0") || title.contains("dev")) score += 10
        // Every keyword adds to the score, so only a title with no match gets below 1. The keyword
        // maximum is 44, so 100 is always higher than any keyword score.
        return if (score < 1) 100 else score
    }

    /**
     * Closes the debug console and clears loading state.
     */
    fun close() {
        // Only the loading flag is reset; no other state is changed here.
        loadingFlow.value = false
    }
}
