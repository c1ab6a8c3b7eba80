package app.homepage

import app.ads.delegate.ContentAdSource
import app.ads.delegate.FetchNextContentAdDelegate
import app.analytics3.PageFactory
import app.appcontrol.AppControlState
import app.appcontrol.FlagsStore
import app.cms.mapper.ContentMapper
import app.evvoro.repository.CmsContentRepository
import app.evvoro.repository.ContentTextFetcher
import app.evvoro.repository.RedirectRepository
import app.peltedor.viewmodel.CmsStoreFrontViewModel
import app.evvoro.repository.ContentFetcher
import app.evvoro.repository.ContentLinkFetcher
import app.evvoro.repository.WebContentRepository
import app.cms.mapper.HtmlPageParser
import app.network4.ApiType
import app.provider.ValueProvider
import banner.delegate.UspBannerRepository
import banner.delegate.UspBannerSource
import cms.style.ContentStyleMapper
import cms.style.StyleParsers
import cms.style.TextStyleFactory
import nextpay.di.CardStateFactory
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sollalix.FooterConfiguration

/**
 * The CMS definitions: the CMS pages (styles, ContentMapper, the CMS repository on the CMS
 * network and the realm's API config in force, PageFactory), the CMS banners and in-grid ads that
 * list pages show, the home page's tracker and view model, and the CMS store-front pages' view
 * models. The view models live in the "storeRealm" scope, beside the realm's NavigationManager.
 */
val homePageModule = module {
    single { TextStyleFactory() }
    single { ContentStyleMapper(StyleParsers, get()) }
    factory { ContentMapper(get(), get(), StyleParsers) }
    factory<ContentFetcher> {
        CmsContentRepository(
            network = AppControlState.requestState.createNetwork(ApiType.CmsAPI),
            contentMapper = get(),
            apiConfig = AppControlState.realmConfig(AppControlState.currentCardType()),
            config = { FlagsStore.enumFlow.value },
        )
    }
    // The CMS web pages (the web home page, store fronts): service fragments from the website,
    // web-view pages from the CMS content host, as the CMS content config in force says.
    factory<ContentLinkFetcher> {
        WebContentRepository(
            webClient = HtmlPageParser(),
            serviceClient = AppControlState.requestState.createNetwork(ApiType.Website),
            webviewClient = AppControlState.requestState.createNetwork(ApiType.CmsAPI),
            apiConfig = AppControlState.realmConfig(AppControlState.currentCardType()),
            configProvider = object : ValueProvider {
                override fun get(): Any? = FlagsStore.enumFlow.value
            },
        )
    }
    factory { PageFactory(get(), get()) }
    factory<UspBannerSource> { UspBannerRepository(get()) }
    factory<ContentAdSource> { FetchNextContentAdDelegate(get(), get()) }
    factory<HomePageTracker> { HomePageAnalytics(get()) }
    // A store-front page id that is a site link resolves to the CMS path the site redirects to.
    factory<ContentTextFetcher> { RedirectRepository(AppControlState.requestState.createNetwork(ApiType.Website)) }
    scope(named("storeRealm")) {
        // The home page footer that the realm's card type (ScopeDefinitions) picks.
        scoped { CardStateFactory()(this, it) as FooterConfiguration }
        viewModel {
            HomePageViewModel(
                repository = get(),
                configProvider = get(),
                tracker = get(),
                apiConfig = AppControlState.realmConfig(AppControlState.currentCardType()),
                delegate = get(),
                preferences = get(),
                connectivity = get(),
                sollaLixRepository = get(),
                // The CMS content config in force, which names the proof-of-concept pages.
                updateChecker = object : ValueProvider {
                    override fun get(): Any? = FlagsStore.enumFlow.value
                },
            )
        }
        // One view model per store-front page (CmsStoreFrontScreen keys it by the page id).
        viewModel { (pageId: String) -> CmsStoreFrontViewModel(get(), get(), pageId, get(), get(), get()) }
    }
}
