package di

import app.config2.AppBuildConfig
import app.consent.ConsentAgent
import app.debug.KtorNetworkDebugger
import app.debug.NetworkDebugger
import app.di16.JsonConfigurator
import appstate.AppStateManager
import appstate.AppStateService
import app.di16.ConsentEnabledCheck
import app.di16.ScopeProvider
import branch.BranchRepository
import app.appcontrol.FlagStateReader
import app.appcontrol.RealmStateHolder
import app.cache3.CacheClearer
import app.cache3.CacheClearerImpl
import app.locale.LocaleDataProvider
import analytics4.PushNotificationListener
import app.onboarding.OnboardingViewModel
import app.onboarding.fcm.TokenManager
import app.onboarding.fcm.FcmTokenProvider
import app.onboarding.fcm.TokenProvider
import app.onboarding.fcm.TokenStore
import app.prefs.SharedPrefsStore
import app.playback.Player
import app.settings3.AppSettingsAgent
import app.settings3.SettingsCodableStoreModel
import app.allaro.DeviceInfoTask
import kotlinx.serialization.builtins.serializer
import onboarding.OnboardingDelegate
import onboarding.OnboardingViewModelDelegate
import onboardingdata.OnboardingPreferences
import onboardingdata.OnboardingStore
import app.countryselection.CountrySelectionTracker
import app.countryselection.CountrySelectionTracking
import contingency.viewmodel.ContingencyViewModel
import countryselector.CountrySelectorViewModel
import consent.DeviceInfo
import deeplink.BranchHandler
import app.trackers.trackerModule
import app.nextpay.di.nextPayModule
import app.peltedor.peltedorModule
import app.appcontrol.AppControlState
import app.appcontrol.FlagsStore
import app.network3.RetryStrategy
import app.network4.ApiType
import app.schedule.ScheduledEventMapper
import app.session.AppSessionState
import app.solrorel.AuthenticationRepository
import app.solrorel.ScheduledEventSource
import app.solrorel.SessionRepository
import app.solrorel.WelraZoRepository
import app.welrazo.WelraZo
import app.welrazo.WelraZoAgent
import app.action.ePinModule
import core.coreModule
import recommendations.DispatchFunction
import di.module.registry
import net.jalvovia.UserAgentInterceptor
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import uk.co.welnevio.android.MainActivityViewModel

/**
 * The modules that App starts Koin with: the app's singletons (build config, HTTP client, link
 * handling) and the start's view model, with the module files of this package.
 */
val appModule: Module = module {
    // salePlpModules: AppControl (ContentService, FeatureFlags ...), FeatureFlagStore,
    // FirebaseAbTestFlags (SettingsStore) and the early-access check.
    includes(registry, salePlpModules)

    // AppControl's JSON and network debugger, as the store's repository module builds them.
    single { Json(builderAction = JsonConfigurator) }
    single<NetworkDebugger> { KtorNetworkDebugger() }
    // MainActivity's lifecycle hooks: refresh, realm reset, flag alignment through AppControl.
    single<AppStateService> { AppStateManager(get(), get()) }
    includes(trackerModule)
    // NextPay: the store-credit card service (card, PIN, availability) and its view models.
    includes(nextPayModule)
    // The stories bar on home and store-front pages.
    includes(peltedorModule)
    // The promo code / e-PIN entry.
    includes(ePinModule)
    // The session (AppSession as the MasIdRepository), which MainActivityViewModel reloads.
    includes(coreModule)
    // The barcode scanner: its analytics, camera permission and consent, and view model.
    DispatchFunction(2)(this)

    // The release build, as the app's settings definition builds it.
    single { AppBuildConfig(isReleaseBuild = true) }
    single { UserAgentInterceptor(get()) }
    // The image loader's client: every request carries the app's User-Agent.
    single { OkHttpClient.Builder().addInterceptor(get<UserAgentInterceptor>()).build() }
    single { BranchHandler() }
    single { BranchRepository() }
    // The consent agent, as the settings module file builds it: the consent-mode flag decides
    // whether the consent SDK starts; the consent service is looked up only when an opt-out is sent.
    single<DeviceInfo> {
        ConsentAgent(androidApplication(), ConsentEnabledCheck(this, null), get(), lazy(LazyThreadSafetyMode.SYNCHRONIZED, ScopeProvider(this)))
    }

    viewModel { MainActivityViewModel(get(), get(), get(), get()) }

    // The first-run country selector: countries from the PageLoader (AppControl), the choice saved
    // through the LocaleSource.
    single<CountrySelectionTracking> { CountrySelectionTracker(get()) }
    viewModel { CountrySelectorViewModel(get(), get(), get(), get(), get(), get()) }
    // The country and language in force, as the screens read them.
    single<LocaleDataProvider> { FlagStateReader() }
    // The notification opt-in onboarding that the store shell's view model drives. The push token
    // comes from the TokenProvider (FCM).
    single<TokenProvider> { FcmTokenProvider() }
    single<TokenStore> { TokenManager(get(), SharedPrefsStore(androidApplication(), "fcm_token_prefs", String.serializer())) }
    single { OnboardingPreferences(androidApplication()) }
    single { OnboardingStore(androidApplication(), get(), get()) }
    single { PushNotificationListener(get()) }
    single<OnboardingDelegate> { OnboardingViewModelDelegate(get(), get(), androidApplication(), get(), get(), get()) }
    viewModel { OnboardingViewModel(get(), get()) }
    // The store shell's cache clearer, as the shop module's definition builds it: it empties the
    // migration store when the shell's view model starts.
    single<CacheClearer> { CacheClearerImpl(SharedPrefsStore(androidApplication(), "migration_store", String.serializer())) }
    // The sale event lookup and its session, as the shop module's sale definition builds them.
    single<ScheduledEventSource> {
        WelraZoRepository(androidApplication(), AppControlState.requestState.createNetwork(ApiType.WelraZoAdmin), AppSessionState, ScheduledEventMapper, FlagsStore)
    }
    single<SessionRepository> {
        AuthenticationRepository(androidApplication(), AppControlState.requestState.createNetwork(ApiType.WelraZo, retryStrategy = RetryStrategy(attempts = 0, exponentialDelay = false)), AppSessionState)
    }
    single<WelraZoAgent> { WelraZo(get(), get(), get(), AppSessionState) }
    // The contingency screen, for the contingency in force when it opens.
    // The app settings (keep me logged in, biometric sign-in) and what sign-out ends last.
    single<Player> { AppSettingsAgent(SharedPrefsStore(androidApplication(), "app_settings", SettingsCodableStoreModel.serializer())) }
    single { DeviceInfoTask(get(), get()) }
    viewModel { ContingencyViewModel(androidApplication(), get(), RealmStateHolder.contingencyFlow.value, get()) }
}
