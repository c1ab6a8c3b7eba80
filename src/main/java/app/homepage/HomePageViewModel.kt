/*
 * Backs the home screen with three ways to show the root page: native modules from the page
 * repository, a web content page, or a fallback image. The path always starts native. A failed
 * native fetch falls through to the web fetch, and a failed or rejected web page ends in
 * FallbackImageState. checkForUpdates uses the current homeState to decide whether to refetch or
 * only re-select modules from the cached placements. Footer loading, sale-slot watching and
 * startup tracking all run from init in viewModelScope.
 */
package app.homepage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics3.PageFactory
import app.cms.ContentLoader
import app.cms.WebContentLoader
import app.cms.modules.ContentModule
import app.evvoro.api.FeatureFlags
import app.footer.SollaLix
import app.models.APIConfig
import app.provider.ValueProvider
import app.route.UrlRouter
import app.welrazo.WelraZoState
import app.welrazo.WelraZoSlot as SaleSlot
import app.session.AppSessionState
import content.model.WebContentPage
import locale.LocaleDataProvider
import sollalix.FooterConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation3.NavigationManager

/**
 * HomePageTracker's members are forwarded to delegate, and getDelegate returns that same object.
 */
class HomePageViewModel(
    internal val repository: FeatureFlags,
    private val configProvider: PageFactory,
    internal val tracker: UrlRouter,
    internal val apiConfig: APIConfig,
    private val delegate: HomePageTracker,
    private val preferences: LocaleDataProvider,
    internal val connectivity: NavigationManager,
    private val sollaLixRepository: FooterConfiguration,
    private val updateChecker: ValueProvider,
) : ViewModel(), HomePageTracker by delegate {

    /**
     * The lastChangedTimestamp of the last successful native fetch, or 0 before one;
     * checkForUpdates passes it to isContentExpired.
     */
    private var lastCheckTime = 0L
    private val homeState = MutableStateFlow<HomepageState>(HomepageState.LoadingState)
    val homeStateFlow = homeState.asStateFlow()
    /**
     * Set only when a web page is accepted, and never cleared when the state later changes.
     */
    private val homeModuleFlow = MutableStateFlow<WebContentPage?>(null)
    val homeModule = homeModuleFlow.asStateFlow()
    /**
     * All placements from the last native fetch; updatableModules is the subset
     * ContentLoader.selectContent picks for the current masId.
     */
    private val nativeModules = MutableStateFlow<List<app.cms.modules.ContentPlacement>?>(null)
    private val updatableModules = MutableStateFlow<List<ContentModule>?>(null)
    val updatableModulesFlow = updatableModules.asStateFlow()
    /**
     * Only ever set to true in this class.
     */
    private val hasActiveSlot = MutableStateFlow(false)
    val hasActiveSlotFlow = hasActiveSlot.asStateFlow()
    /**
     * Created once at construction for the "root" page and reused by every native fetch and expiry
     * check.
     */
    private val homepageRepository = configProvider.createPage("root")
    /**
     * Starts true; checkForUpdates reads it to choose a native or a web fetch.
     */
    internal var needsNativeFetch = true
    internal var initialized = true
    /**
     * Reset to 0 to 0 each time a web page is fetched.
     */
    private val scrollOffsets = MutableStateFlow(0 to 0)
    var sollaLix = SollaLix()

    init {
        viewModelScope.launch {
            trackHomePageView()
        }

        getSollaLix()

        viewModelScope.launch {
            // The image path follows the slot flow's value at each session emission. For example,
            // a sale with NO_ACTIVE_SLOT takes homePreviewBookSlotImagePath. A null sale or a
            // blank path leaves the flag unchanged.
            WelraZoState.getSessionFlow().collect { sale ->
                val imagePath = sale?.let {
                    when (WelraZoState.getActiveSlotFlow().value) {
                        SaleSlot.ACTIVE_SHOPPING_SLOT -> it.configuration.homePreviewShopNowImagePath
                        SaleSlot.ACTIVE_PREVIEW_SLOT -> it.configuration.homePreviewEditSlotImagePath
                        SaleSlot.NO_ACTIVE_SLOT -> it.configuration.homePreviewBookSlotImagePath
                    }
                }
                if (!imagePath.isNullOrBlank()) {
                    hasActiveSlot.value = true
                }
            }
        }

        viewModelScope.launch {
            // StateFlow drops equal values and may conflate quick changes, so trackStartup runs at
            // most once per observed change into a success or fallback state.
            homeState.collect { state ->
                when (state) {
                    is HomepageState.WebContentSuccessState,
                    is HomepageState.NativeModuleContentSuccessState,
                    is HomepageState.FallbackImageState -> trackStartup()
                    else -> {}
                }
            }
        }
    }

    /**
     * Setting LoadingState first makes a later success a real change for the collector. A single
     * call ends in NativeModuleContentSuccessState, WebContentSuccessState or FallbackImageState.
     */
    internal suspend fun fetchNativeHomepage() {
        homeState.value = HomepageState.LoadingState
        val result = homepageRepository.fetchContent()
        if (result.isSuccess) {
            val content = result.getOrThrow()
            // Selecting content runs on the IO dispatcher; StateFlow value writes from there are
            // thread-safe.
            withContext(Dispatchers.IO) {
                nativeModules.value = content.placements
                updatableModules.value =
                    ContentLoader.selectContent(AppSessionState.masIdFlow.value, content.placements)
                lastCheckTime = content.lastChangedTimestamp
            }
            homeState.value = HomepageState.NativeModuleContentSuccessState
            trackContentLoaded(updatableModules.value)
        } else {
            homeState.value = HomepageState.NativeModuleContentErrorState
            fetchWebHomepage()
        }
    }

    /**
     * A failed fetch here goes straight to the fallback image, with no further retry.
     */
    internal suspend fun fetchWebHomepage() {
        homeState.value = HomepageState.LoadingState
        val pageId = "root"
        val loader = WebContentLoader(pageId, configProvider.pageLoader)
        val result = loader.fetch()
        if (result.isFailure) {
            homeState.value = HomepageState.FallbackImageState
            return
        }
        val webHomepage = result.getOrThrow()
        scrollOffsets.value = 0 to 0
        val config = updateChecker.get()
        val isPoc = PocPages.isPocPage(pageId, config)

        // Only pages titled as a home page (or proof-of-concept pages) are shown as web content
        if (webHomepage.title.contains("home", ignoreCase = true) || isPoc) {
            homeModuleFlow.value = webHomepage
            homeState.value = HomepageState.WebContentSuccessState
        } else {
            homeState.value = HomepageState.FallbackImageState
        }
    }

    /**
     * Only NativeModuleContentSuccessState gets past the when. In the web and fallback states, it
     * refetches native only if needsNativeFetch is set. In every other state, it fetches native or
     * web by that flag. For a non-POC page with expired content, it does a full native refetch.
     * Otherwise it recomputes the selection from the cached placements.
     */
    fun checkForUpdates() {
        viewModelScope.launch {
            when (val state = homeStateFlow.value) {
                is HomepageState.WebContentSuccessState,
                is HomepageState.FallbackImageState -> {
                    if (needsNativeFetch) fetchNativeHomepage()
                    return@launch
                }
                else -> if (state != HomepageState.NativeModuleContentSuccessState) {
                    if (needsNativeFetch) fetchNativeHomepage() else fetchWebHomepage()
                    return@launch
                }
            }
            val pageName = "root"
            val isPoc = PocPages.isPocPage(pageName, updateChecker.get())
            if (!isPoc && homepageRepository.isContentExpired(lastCheckTime)) {
                fetchNativeHomepage()
                return@launch
            }
            val updated = withContext(Dispatchers.IO) {
                val current = ContentLoader.selectContent(
                    AppSessionState.masIdFlow.value,
                    nativeModules.value
                )
                // The lists are compared by equality, so an unchanged selection yields null and
                // nothing is published.
                if (current != updatableModules.value) current else null
            }
            if (updated != null) {
                updatableModules.value = updated
                // homeState already holds this value here, so StateFlow doesn't re-emit it; the
                // change reaches the screen through updatableModulesFlow.
                homeState.value = HomepageState.NativeModuleContentSuccessState
            }
        }
    }

    /** The home page's tracker, for the screen's link and module taps. */
    internal fun getDelegate(): HomePageTracker = delegate

    private fun getSollaLix() {
        viewModelScope.launch {
            // Until this finishes, readers of sollaLix see the default SollaLix().
            sollaLix = sollaLixRepository.getFooterConfiguration()
        }
    }

    // What HomePageScreen reads and calls.
    val scrollOffsetsFlow = scrollOffsets.asStateFlow()
    /**
     * Starts false and is only cleared in this class.
     */
    private val scrollToTopState = MutableStateFlow(false)
    val scrollToTop = scrollToTopState.asStateFlow()
    val localeDataProvider: LocaleDataProvider get() = preferences

    /** Each resume loads the home page the first time and checks it for updates after that. */
    fun onScreenResumed() {
        viewModelScope.launch { loadOrRefreshHomepage() }
    }

    fun getFallBackImage(isLandscape: Boolean): String = FallbackImageUrl(this)(isLandscape)

    /** A tapped module link: sale-event modules by the active slot, other links through the router. */
    fun navigateRequest(url: String, module: ContentModule?) = ModuleSelectionHandler(this)(url, module)

    /** Where the module list was left, so it comes back there. */
    fun saveScrollOffsets(offsets: Pair<Int, Int>) {
        scrollOffsets.value = offsets
    }

    fun openHelpPage() {
        // Runs in viewModelScope, so navigation is cancelled if the ViewModel is cleared first.
        viewModelScope.launch { navigateToHelpPage() }
    }

    fun onScrollToTopHandled() {
        scrollToTopState.value = false
    }
}
