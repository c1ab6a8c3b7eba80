package app.di16

import analytics3.AnalyticsTracker
import app.analytics5.AnalyticsEvents
import androidx.lifecycle.ViewModelStore
import chat.FieldValue
import app.deeplink.AccountLinkHandler
import app.deeplink.CategoryPathMatcher
import app.deeplink.CheckoutMatcher
import app.listener.TextListener
import android.app.Application
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File
import org.koin.dsl.bind
import pdfviewer.PdfViewModel
import app.deeplink.DocumentMatcher
import app.deeplink.FavouritesLinkHandler
import app.deeplink.HelpAndPolicyResolver
import app.deeplink.ProductLinkHandler
import app.deeplink.ProductPathMatcher
import app.deeplink.RootMatcher
import app.deeplink.SaleLinkHandler
import app.deeplink.SearchLinkHandler
import app.deeplink.SeasonsUrlParser
import app.deeplink.ShopLinkHandler
import app.deeplink.WebLinkResolver
import app.itemnumber.UrlItemNumberExtractor
import app.overlay.OverlayController
import app.route.UrlManager
import app.route.UrlRouter
import app.urlroute.DeeplinkOnlyRouteHandler
import app.urlroute.DefaultUrlRouteHandler
import app.urlroute.FavouritesUrlRouteHandler
import app.urlroute.HelpUrlRouteHandler
import app.urlroute.PdpUrlRouteHandler
import app.urlroute.PlpUrlRouteHandler
import app.urlroute.SaleAndClearanceRouteHandler
import app.urlroute.StorefrontRouteHandler
import app.urlroute.UnhandledUniversalUrlRouteHandler
import app.urlroute.WelraZoRouteHandler
import navigation3.Navigator
import app.tracking.AnalyticsService
import store.StoreInitializer
import tracking.ClickIdWrapper
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.di11.AppModules as AlertModules

/**
 * The modules that MainActivityViewModel loads when the app launches into the store: [storeModule]
 * (the store realm's scoped definitions, among them store.StoreInitializer and the consent
 * manager) and the store's feature [modules]. The other store modules of this package (uiModules,
 * appModules, repositoryModule) are outside the build (README).
 */
object AppModules {
    val storeModule: Module = module {
        // What an external link's "deep_link" event goes through (UrlManager), as app.di12's
        // ScopedSingleFactoryDefinitions builds it.
        single { ClickIdWrapper(get()) }
        scope(named("storeRealm")) {
            // The host whose title overrides the current screen's in the app bar.
            scoped { Navigator() }
            // The overlay that MainActivityContent shows above the store (OverlayHost).
            scoped { OverlayController() }
            // The realm's view models (MainActivity's store while the realm is open; cleared when the session resets).
            scoped { ViewModelStore() }
            // The store shell's view model (MainActivityContent resolves it from this scope).
            viewModel(definition = RouteViewModelFactory)
            // The AI personal shopper: its analytics (read on the realm's country and language),
            // a conversation for each view model, and the view model the navigation host shows.
            scoped<AnalyticsTracker>(definition = RepositoryFactory)
            factory { FieldValue() }
            viewModel(definition = StateViewModelFactory)
            // The store shell's app-bar state (the AI personal shopper's button, the bag, NextPay), with
            // its analytics events.
            scoped<AnalyticsEvents>(definition = DataFactory)
            viewModel { app.shop.di.ViewModelDefinition(1)(this, it) as app.alreza.AlreZaViewModel }
            // Analytics start once consent is settled and the app launches into the store.
            scoped<StoreInitializer> { get<AnalyticsService>() as StoreInitializer }
            // The PDF viewer above the store: the documents that links open (WebOrContactRouteHandler).
            scoped { PdfViewModel() } bind TextListener::class
            // Deep and universal links: the first parser that gives a route wins, then the first
            // handler that takes the route; the default handler takes every route, so it is last.
            scoped<UrlRouter> {
                UrlManager(
                    parsers = listOf(
                        SeasonsUrlParser(UrlItemNumberExtractor()), app.deeplink.VipUrlParser(), AccountLinkHandler(), CheckoutMatcher(),
                        DocumentMatcher(), HelpAndPolicyResolver(), FavouritesLinkHandler(), app.deeplink.ShoppingBagUrlParser(get()), app.deeplink.PinMatcher(), SearchLinkHandler(),
                        ProductLinkHandler(UrlItemNumberExtractor()), SaleLinkHandler(), ProductPathMatcher(), CategoryPathMatcher(),
                        ShopLinkHandler(), WebLinkResolver(), RootMatcher(),
                    ),
                    handlers = listOfNotNull(
                        PdpUrlRouteHandler(get(), get()), PlpUrlRouteHandler(get(), get()),
                        FavouritesUrlRouteHandler(get(), get()), app.urlroute.ShoppingBagUrlRouteHandler(get(), get()), HelpUrlRouteHandler(get(), get()),
                        SaleAndClearanceRouteHandler(get(), get()), StorefrontRouteHandler(get(), get()),
                        WelraZoRouteHandler(get(), get()), DeeplinkOnlyRouteHandler(get(), get()),
                        app.urlroute.BrandsRouteHandler(get()), app.urlroute.AccountUrlRouteHandler(get(), get()), app.urlroute.ExternalLinkUrlRouteHandler(get()),
                        // Documents, telephone and mail links (started from the Application, where Koin has it).
                        getOrNull<Application>()?.let { app.urlroute.WebOrContactRouteHandler(it, get()) },
                        UnhandledUniversalUrlRouteHandler(get(), get()), DefaultUrlRouteHandler(get(), get()),
                    ),
                    store = get(),
                )
            }
        }
    }
    val modules: List<Module> = listOf(
        // The realm's brand, tabs, start tab and screen-to-tab resolver (ScopeDefinitions).
        module { scope(named("storeRealm"), ScopeDefinitions()) },
        // The link alert and each realm's NavigationManager.
        AlertModules.koinModule,
        // The realm's product data (PDP), the home page and the brands directory.
        app.di18.storeRealmModule,
        app.homepage.homePageModule,
        app.jalvolor.jalvoLorModule,
        // The mega-nav data (NavigationDataSource) and its mapper.
        app.di4.AppModuleHolder.module,
        // The Search tab, its department menus and the mega-nav menu.
        app.search.searchModule,
        // The bag agent (bag, save for later, favourites' move to bag, PDP add to bag, bag badge).
        app.bag.di.shoppingBagModule,
        // The help centre's view model (HelpScreen resolves it in the realm's scope).
        app.di2.WebContentModules.module,
        // The app settings screen's view model (AppSettingsViewModel).
        viewmodel.StoreModule.storeModule,
        // The settings menu of the app bar (SettingsDropdownMenuViewModel) and its tracking.
        app.settings.dropdownmenu.settingsMenuModule,
        // The recommendation carousels (PDP, sofa page, bag) and the bag's credit banner.
        app.di17.AppConfig.settings,
        // The video player's media cache, as the storage module (app/settings/ComponentDefinitions.kt, out) builds
        // it: its size is the video cache setting, in megabytes. MainActivityViewModel releases it with these modules.
        module {
            single {
                val evictor = LeastRecentlyUsedCacheEvictor(app.appcontrol.FlagsStore.int0Flow.value * 1024L * 1024L)
                SimpleCache(File(get<Application>().cacheDir, "media"), evictor, StandaloneDatabaseProvider(get<Application>()))
            }
        },
    )
}
