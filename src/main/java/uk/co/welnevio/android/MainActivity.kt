/*
 * Hosts the app's Compose screen and wires process-wide services around it. onCreate installs the
 * splash screen and loads a Koin module that binds Activity to this instance. It then registers
 * push and in-app message delegates, a download-complete receiver and a process lifecycle
 * observer, and routes the launch intent's link. Whenever DeviceInfo reports Initialized, it
 * applies the consent choices to Firebase, Crashlytics, Branch and Facebook. setContent builds
 * TotalPlatformApp, which assigns viewModel, supplies locale, layout direction and orientation,
 * and opens offerUrl links once the viewModel's scope holds a UrlRouter; because viewModel is set
 * only then, earlier code checks isInitialized first.
 */
package uk.co.welnevio.android

import app.tracking.AnalyticsService
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import appstate.AppStateService
import com.dorsalin.sdk.Dorsalin
import com.facebook.FacebookSdk
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.setConsent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.consent.ConsentState
import consent.DeviceInfo
import consent.FeatureFlagKey
import consent.isEnabled
import cyvotra.ConsentEffect
import deeplink.BranchHandler
import deeplink.BranchKind
import app.route.UrlRouter
import app.ui.design.isRailLayout
import app.download.DownloadCompleteReceiver
import events.RefreshEvents
import io.branch.referral.Branch
import io.branch.referral.Defines
import java.net.URLDecoder
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import links.DeepLinkPrefixes
import app.models.Country
import app.models.Language
import app.logging.AppLogger
import app.feature.BranchInitCallback
import app.feature.ReviewFlowListener
import app.analytics5.InAppMessageDelegate
import app.analytics5.PushNotificationHandler
import app.navigation2.NavigationDataSource
import org.koin.androidx.compose.koinViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import review.InAppReviewRequester
import app.giftcard.ui.ReviewPromptAction
import app.welrazo.WelraZoAgent
import app.theme.ThemeUtils
import app.theme.TabThemeSection
import app.feature.MainActivityContent
import branch.BranchRepository

/**
 * The activity is its own lifecycle observer, but onCreate registers it on the process lifecycle,
 * so onStateChanged sees app-wide foreground and background events rather than this activity's.
 */
class MainActivity : AppCompatActivity(), InAppReviewRequester, KoinComponent, LifecycleEventObserver {
    val branchHandler: BranchHandler by inject()
    private val appStateService: AppStateService by inject()
    val tracker: AnalyticsService by inject()
    /**
     * Registered in onCreate and unregistered in onDestroy, one instance per activity so the two
     * calls pair up.
     */
    private val downloadReceiver = DownloadCompleteReceiver()
    /**
     * Supplies the consent state and feature flags that every SDK switch in onCreate and the
     * Branch gate in initBranchSession read.
     */
    val sessionState: DeviceInfo by inject()
    /** Where BranchInitCallback stores a session's deep-link data. */
    val branchRepository: BranchRepository by inject()
    /**
     * Loaded with override allowed in onCreate and unloaded in onDestroy, so while this activity
     * lives, Koin resolves Activity to it and a recreated activity replaces the earlier binding.
     */
    private val observerHandle = module {
        single<Activity> { this@MainActivity }
    }

    /**
     * Assigned on each composition of TotalPlatformApp, so it is still unset during onCreate;
     * readers check isInitialized, except openLink, which runs only from inside that composition.
     */
    lateinit var viewModel: MainActivityViewModel

    /**
     * Set when initBranchSession starts a session and cleared on every onStart, so a
     * forced-new-session intent starts at most one session per start.
     */
    private var branchSessionStarted = false

    /**
     * Holds the refresh collector so later resumes don't launch a second one; only ON_RESUME
     * assigns it and nothing clears it.
     */
    private var refreshCollector: Job? = null

    /** The system splash stays until the app's own splash is shown. */
    private var splashShown = false

    companion object {
        /** The class's Compose stability value, which its lambdas read. */
        const val DEFAULT_INDEX = 0

        /**
         * Both lookups return null when Koin has no such definition or isn't started, and callers
         * then skip the call through the safe call operator.
         */
        private fun branchRepository(): NavigationDataSource? =
            runCatching { GlobalContext.get().get<NavigationDataSource>() }.getOrNull()

        private fun welraZoAgent(): WelraZoAgent? =
            runCatching { GlobalContext.get().get<WelraZoAgent>() }.getOrNull()
    }

    /**
     * Before viewModel is set this returns App.viewModelStore; afterwards it returns the store
     * held in the viewModel's current Koin scope, and it falls back to App.viewModelStore, after
     * logging, if that lookup throws.
     */
    override val viewModelStore: ViewModelStore
        get() {
            val koinStore = runCatching {
                if (::viewModel.isInitialized) {
                    viewModel.getCurrentScopeStorage().get<ViewModelStore>()
                } else {
                    App.viewModelStore
                }
            }

            if (koinStore.exceptionOrNull() != null) {
                AppLogger.tag("ViewModelStore")
                AppLogger.error("Unable to fetch ViewModel Store from Koin", koinStore.exceptionOrNull())
            }
            return koinStore.getOrDefault(App.viewModelStore)
        }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // ON_RESUME starts refresh collection, ON_STOP and ON_DESTROY wind down polling and
        // NavigationDataSource state, and every other event is ignored.
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The collector runs in this activity's lifecycleScope under repeatOnLifecycle, so
                // it pauses below STARTED and ends with the activity even though the trigger is
                // process-wide.
                refreshCollector = refreshCollector ?: lifecycleScope.launch {
                    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // Only true emissions act: each one refreshes app state and restarts
                        // WelraZoAgent event polling, while false values are dropped.
                        RefreshEvents.refreshRequested.collect { refreshRequested ->
                            if (refreshRequested) {
                                appStateService.onRefreshRequested()
                                welraZoAgent()?.startEventLookupPolling()
                            }
                        }
                    }
                }
                branchRepository()?.stop()
            }

            Lifecycle.Event.ON_STOP -> {
                appStateService.refreshRealmState()
                branchRepository()?.reset()
                welraZoAgent()?.stopPolling()
            }

            Lifecycle.Event.ON_DESTROY -> {
                appStateService.getFlags()
                branchRepository()?.start()
                welraZoAgent()?.cancelScope()
            }

            else -> { }
        }
    }

    /**
     * Sorts the data URL by UrlRouter.kindOf. Branch links start a Branch session, universal links
     * go straight to BranchHandler.handle, and any other URL reaches composition through offerUrl
     * only when it starts with a known deep-link prefix; one matching none of these is ignored.
     */
    private fun handleIntentData(intent: Intent) {
        val intentDataString = intent.dataString
        if (intentDataString != null) {
            when {
                UrlRouter.kindOf(intentDataString) == BranchKind.BRANCH -> initBranchSession()
                UrlRouter.kindOf(intentDataString) == BranchKind.UNIVERSAL -> branchHandler.handle(intentDataString)
                else -> {
                    if (DeepLinkPrefixes.prefixes.any { prefix -> intentDataString.startsWith(prefix) }) {
                        branchHandler.offerUrl.value = intentDataString
                    }
                }
            }
        }
        // Separately from the data URL, the branch_force_new_session extra starts a session unless
        // one has already started since the last onStart, so a Branch URL carrying this extra
        // still starts only one.
        if (intent.hasExtra("branch_force_new_session")
            && intent.getBooleanExtra("branch_force_new_session", false)
        ) {
            if (!branchSessionStarted) {
                initBranchSession()
            }
        }
    }

    /**
     * When the BranchDeeplinking flag is off this returns at once, leaving branchSessionStarted
     * false.
     */
    private fun initBranchSession() {
        if (!sessionState.isEnabled(FeatureFlagKey.BranchDeeplinking)) {
            return
        }
        // Reset to uninitialised before starting the new session
        Branch.getInstance().resetUserSession()
        // Create session and set the listener implementation (for handling deep link data)
        val initSessionBuilder = Branch.sessionBuilder(this)
            .withCallback(BranchInitCallback(this))

        // Reads the activity's current intent, which onNewIntent replaces through setIntent before
        // calling handleIntentData, so the new link is the one passed.
        initSessionBuilder.withData(intent.data)

        initSessionBuilder.init()

        branchSessionStarted = true
    }

    /**
     * Asks Play for a review flow; ReviewFlowListener receives the completed task together with
     * the manager, this activity and the prompt.
     */
    override fun requestInAppReview(reviewPrompt: ReviewPromptAction) {
        val reviewManager = ReviewManagerFactory.create(applicationContext ?: this)
        val task = reviewManager.requestReviewFlow()
        task.addOnCompleteListener(ReviewFlowListener(reviewManager, this, reviewPrompt))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The keep condition is polled while frames are drawn, so the system splash stays until
        // onSplashShown sets splashShown.
        installSplashScreen().setKeepOnScreenCondition { !splashShown }
        ThemeUtils.applySystemBars(this, false, false)
        super.onCreate(savedInstanceState)

        // Loaded after super.onCreate and before the delegates and content are set up, so Koin
        // lookups of Activity made after this point get this instance.
        getKoin().loadModules(listOf(observerHandle), true)

        Dorsalin.handleCampaignIntent(intent, applicationContext)
        Dorsalin.pushNotificationsDelegate = PushNotificationHandler(this, branchHandler)
        Dorsalin.inAppMessageActionCallback = InAppMessageDelegate(this, branchHandler, tracker)

        val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // From API 33 a receiver registered at runtime must state its export flag; the exported
        // flag lets the DownloadManager broadcast reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(downloadReceiver, intentFilter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(downloadReceiver, intentFilter)
        }

        // onDestroy removes this observer, since the process lifecycle outlives the activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        handleIntentData(intent)

        // Collects for the activity's lifetime: DisplayPopup shows the consent UI, and each
        // Initialized emission reapplies every SDK setting from the current flags.
        lifecycleScope.launch {
            sessionState.state.collect { consentState ->
                if (consentState is ConsentState.DisplayPopup) {
                    sessionState.updateConsent(this@MainActivity, consentState.fullBanner)
                } else if (consentState is ConsentState.Initialized) {
                    if (::viewModel.isInitialized) {
                        viewModel.refresh()
                    }
                    tracker.sendDefaultProperties()
                    // Each flag maps to GRANTED or DENIED explicitly, so a withdrawn consent turns
                    // collection back off on the next Initialized emission.
                    if (sessionState.isEnabled(FeatureFlagKey.FirebaseAnalytics)) {
                        Firebase.analytics.setConsent {
                            analyticsStorage = FirebaseAnalytics.ConsentStatus.GRANTED
                        }
                    } else {
                        Firebase.analytics.setConsent {
                            analyticsStorage = FirebaseAnalytics.ConsentStatus.DENIED
                        }
                    }
                    FirebaseCrashlytics.getInstance()
                        .setCrashlyticsCollectionEnabled(sessionState.isEnabled(FeatureFlagKey.FirebaseCrashlytics))
                    // With attribution off, the level drops to NONE and the EEA parameters still
                    // mark the user as in the EEA but report no consent for ad personalisation or
                    // ad user data.
                    if (sessionState.isEnabled(FeatureFlagKey.BranchAttribution)) {
                        Branch.getInstance().setConsumerProtectionAttributionLevel(Defines.BranchAttributionLevel.FULL)
                        Branch.getInstance().setDMAParamsForEEA(true, true, true)
                    } else {
                        Branch.getInstance().setConsumerProtectionAttributionLevel(Defines.BranchAttributionLevel.NONE)
                        Branch.getInstance().setDMAParamsForEEA(true, false, false)
                    }
                    if (sessionState.isEnabled(FeatureFlagKey.AdPersonalisation)) {
                        Firebase.analytics.setConsent {
                            adStorage = FirebaseAnalytics.ConsentStatus.GRANTED
                            adUserData = FirebaseAnalytics.ConsentStatus.GRANTED
                            adPersonalization = FirebaseAnalytics.ConsentStatus.GRANTED
                        }
                    } else {
                        Firebase.analytics.setConsent {
                            adStorage = FirebaseAnalytics.ConsentStatus.DENIED
                            adUserData = FirebaseAnalytics.ConsentStatus.DENIED
                            adPersonalization = FirebaseAnalytics.ConsentStatus.DENIED
                        }
                    }
                    // One flag drives all three Facebook switches together.
                    val facebookEnabled = sessionState.isEnabled(FeatureFlagKey.Facebook)
                    FacebookSdk.setAutoInitEnabled(facebookEnabled)
                    FacebookSdk.setAutoLogAppEventsEnabled(facebookEnabled)
                    FacebookSdk.setAdvertiserIDCollectionEnabled(facebookEnabled)
                    // These launch events are sent again each time an Initialized state is
                    // emitted, not only on the first.
                    tracker.trackCustomEvent("Splish", emptyMap())
                    tracker.initialize()
                    tracker.trackEvent("app_launched")
                }
            }
        }

        setContent {
            TabThemeSection { TotalPlatformApp() }
        }
    }

    /**
     * Reverses onCreate's registrations; unloading the module drops the Activity binding to this
     * instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        getKoin().unloadModules(listOf(observerHandle))
        unregisterReceiver(downloadReceiver)
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    /**
     * setIntent comes first so that initBranchSession, reached through handleIntentData, reads the
     * new intent's data.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        setIntent(intent)
        handleIntentData(intent)

        // The test launch path needs viewModel, so before the first composition such intents only
        // get link handling.
        if (::viewModel.isInitialized) {
            if (intent.action != Intent.ACTION_VIEW) {
                AppLogger.tag("MainActivity")
                AppLogger.info("Intent action is not ACTION_VIEW.")
                return
            }

            val uri = intent.data
            // For the tpappiumtests scheme, the encoded path loses its leading slash, is
            // URL-decoded, and has a doubled environment= prefix collapsed before it goes to
            // launchSession; for example environment=environment=x becomes environment=x.
            if (uri?.scheme == "tpappiumtests") {
                val encodedPath = intent.data?.encodedPath?.removePrefix("/")
                val resultData = encodedPath
                val decodedResult = URLDecoder.decode(resultData, "UTF-8")
                val environmentString = decodedResult.replace(
                    "environment=environment=",
                    "environment="
                )
                AppLogger.tag("MainActivity")
                AppLogger.info("Decoded data: $environmentString")
                val cleanedEnvironmentString = decodedResult.replace(
                    "environment=environment=",
                    "environment="
                )
                viewModel.launchSession(cleanedEnvironmentString)
            }
        }
    }

    /**
     * Clears the started flag so that a forced Branch session can run again after this start.
     */
    override fun onStart() {
        super.onStart()
        branchSessionStarted = false
    }

    /**
     * Locks portrait except in rail layout, then collects window layout info and unlocks rotation
     * whenever a fold is half opened.
     */
    @Composable
    fun ListenForDeviceState() {
        val isRail = isRailLayout()
        LaunchedEffect(isRail) {
            requestedOrientation = if (isRail) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            // Launched in lifecycleScope rather than the effect's scope, so the collector outlives
            // the effect, and each change of isRail launches another one.
            lifecycleScope.launch(Dispatchers.Main) {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    WindowInfoTracker.getOrCreate(this@MainActivity)
                        .windowLayoutInfo(this@MainActivity)
                        .collect { layoutInfo ->
                            // Unlock rotation while a fold is half opened
                            val halfOpenedFolds = layoutInfo.displayFeatures
                                .filterIsInstance<FoldingFeature>()
                                .takeIf { features ->
                                    features.any { it.state == FoldingFeature.State.HALF_OPENED }
                                }
                            // Nothing here locks rotation again; the orientation stays unspecified
                            // until isRail changes and the effect sets it anew.
                            if (halfOpenedFolds != null) {
                                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                            }
                        }
                }
            }
        }
    }

    /**
     * Builds a Locale from the two alpha-2 codes, makes it the default and the configuration's
     * locale, and gives content a matching context and layout direction; for example language fr
     * with country CA gives fr_CA.
     */
    @Composable
    fun LocaleProvider(language: Language, country: Country, content: @Composable () -> Unit) {
        val localeState = remember(country, language) {
            derivedStateOf { Locale(language.languageCodeAlpha2, country.countryCodeAlpha2) }
        }
        // Runs on every recomposition and changes the process-wide default, not just this subtree.
        Locale.setDefault(localeState.value)

        val configuration = LocalConfiguration.current
        // Changes the Configuration object taken from LocalConfiguration in place before passing
        // it on.
        configuration.setLocale(localeState.value)
        configuration.setLayoutDirection(localeState.value)

        val context = createConfigurationContext(configuration)
        // The direction comes from Language.isRightToLeft, not from the locale set on the
        // configuration.
        val direction = if (language.isRightToLeft) LayoutDirection.Rtl else LayoutDirection.Ltr
        AppLogger.tag("LocaleProvider")
        AppLogger.info("Settings App Locale to: ${localeState.value}")
        CompositionLocalProvider(
            LocalConfiguration provides configuration,
            LocalContext provides context,
            // The configuration context is no activity's, so the activity and its result registry are handed on by name.
            LocalActivity provides this@MainActivity,
            LocalActivityResultRegistryOwner provides this@MainActivity,
            LocalLayoutDirection provides direction
        ) {
            content()
        }
    }

    /**
     * Uses the global container, the same one the companion lookups and the observerHandle module
     * use.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    /**
     * Ends the system splash, since the keep-on-screen condition in onCreate reads this flag.
     */
    fun onSplashShown() {
        splashShown = true
    }

    /** Routes a pending link through the store realm's URL router once the store has launched. */
    suspend fun openLink(link: String?) {
        if (link != null) {
            val handler = branchHandler
            // The realm's router is registered when the store launches; until then the link stays pending.
            val linkResolver = viewModel.getCurrentScopeStorage().getOrNull<UrlRouter>() ?: return
            // BranchHandler resolves the link through the realm's router.
            handler.openLink(linkResolver, link)
        }
    }

    @Composable
    fun TotalPlatformApp() {
        // Reassigned on each recomposition and scoped to LayoutChecks.storeOwner, so the instance
        // comes from that owner rather than from this activity's viewModelStore getter.
        viewModel = koinViewModel<MainActivityViewModel>(viewModelStoreOwner = LayoutChecks.storeOwner)

        // offerUrl carries prefixed URLs from handleIntentData and drives the LaunchedEffect
        // below.
        val config by branchHandler.offerUrl.collectAsState()
        val language by viewModel.languageFlow.collectAsState()
        val country by viewModel.countryFlow.collectAsState()
        // Kept as State rather than delegated, so MainActivityContent reads the value itself.
        val state = viewModel.stateFlow.collectAsState()

        // Consent-driven orientation follows the same portrait-or-unspecified rule as
        // ListenForDeviceState, and whichever sets requestedOrientation last wins.
        ConsentEffect(onOrientationChange = { isLandscape ->
            requestedOrientation = if (isLandscape) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        })

        CompositionLocalProvider(
            LocalViewModelStoreOwner provides this
        ) {
            ListenForDeviceState()
            LocaleProvider(language, country) { MainActivityContent(this@MainActivity, state) }
            // Keyed on the URL, so a new offerUrl value relaunches openLink, while a null value
            // passes through openLink without effect.
            LaunchedEffect(config) {
                openLink(config)
            }
        }
    }
}
