package recommendations

import app.evvoro.api.ConfigFetcher
import app.evvoro.api.ContentService
import app.network4.ApiType
import app.di.modules.SizeRoundingDefinition
import jalnelia.ProductReviewMapper
import jalnelia.ProductReviewsRepository
import jalnelia.domain.ReviewsRepository
import valdelio.ReviewMapper
import valdelio.ValdelioProductReviewsRepository
import app.product.agent.ProductDataAgent
import app.productdata.ProductDataRepositoryImpl
import app.productdata.ProductDataSource
import app.productdata.mappers.ProductDetailMapper
import app.productdata.mappers.ProductDetailsMapperImpl
import app.productdata.mappers.StockMapperImpl
import app.productdata.mappers.TableLampStyleMapper
import app.story.api.StoryResultLoader
import app.di18.ConfigurableServiceFactory
import app.di18.PdpViewModelFactory
import app.di18.ScopedDependencyFactory
import app.pdp.mapper.SizeMenuBuilder
import totalplatform.features.pdp.viewmodel.PdpViewModel
import totalplatform.features.pdp.viewmodel.PdpDataViewModel
import totalplatform.features.pdp.viewmodel.BundlePdpViewModel
import app.pdp.mapper.BadgeBuilder
import welviza.WelviZaView
import app.di18.PdpSofaViewModelFactory
import app.pdp.mapper.ProductUiMapper
import app.pdp.mapper.SofaMapper
import app.pdp.mapper.SofaViewModelMapper
import app.pdp.PdpEventListener
import app.pdp.SofaAnalyticsTracker
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.ScopeDSL
import pdp.PdpConfig
import app.content.DefaultSelectionResolver
import app.content.SelectionResolver
import commerce.url.PlainUrlBuilder
import commerce.url.UrlBuilder
import app.pdp.CountdownTimer
import app.pdp.CountdownTimerDelegate
import app.pdp.DranoToRedirectDelegate
import app.pdp.DranotoChecker
import app.pdp.PdpViewActions
import app.pdp.PersonalisedItemsDelegate
import app.quickbuy.tracking.PdpStateResolver
import app.quickbuy.tracking.PurchaseStateResolver
import app.quickbuy.tracking.QuickBuyAnalytics
import app.quickbuy.tracking.QuickBuyTracker
import app.sizeguide.data.RecommendationItemActionDelegate
import app.sizeguide.data.SizeGuideApi
import app.sizeguide.data.SizeGuideDataDelegate
import app.sizeguide.data.SizeGuideRepository
import pdp.repo.CountdownTimerRepository
import app.analytics2.DefaultEcommerceParams
import app.analytics2.EcommerceParams
import app.fenvodex.repository.FenvoDexAnalyticsRepository
import app.pdp.PdpAnalyticsDelegate
import app.pdp.PdpAnalyticsTracker
import app.sizeguide.SizeGuideMapper
import sizeguide.data.SizingGuideRepository
import sizeguide.data.SizingGuideSource
import pdp.repo.CountdownTimerRepositoryImpl
import app.cms.BannerDataSource
import app.cms.CreditBannerRepository
import app.evvoro.repository.CreditBannerSource
import app.pdp.CmsBannerContract
import app.pdp.CmsBannerDelegate
import app.analytics2.DefaultProductComponents
import app.analytics2.ProductComponents
import app.pdp.mapper.DefaultProductRowBuilder
import app.pdp.mapper.ProductListBuilder
import app.pdp.mapper.ProductRowBuilder
import app.quickbuy.QuickBuyContext
import app.quickbuy.QuickBuyMapperContext
import app.quickbuy.tracking.QuickBuyDelegate
import app.quickbuy.tracking.QuickBuyService
import app.quickadd.QuickBuyJalviVoViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.bind
import org.koin.dsl.binds
import app.di18.ScopedDefinition
import app.di18.OrderedListFactory
import app.dranoto.GiftCardDetailsViewModel
import app.dranoto.PdpGiftCardStore
import app.dranoto.PdpGiftCardViewModel
import app.pdp.GiftCardTracker
import app.pdp.mapper.ProductLabels
import org.koin.android.ext.koin.androidApplication
import pdp.repo.AddressSearchRepository
import pdp.repo.GiftCardRepository
import pdp.repo.PostcodeRepository
import pdp.repo.SofaContentRepository
import pdp.repo.SofaPdpRepository

/**
 * The product detail page's definitions in the "storeRealm" scope (di18's storeRealmModule): the
 * product data repository on the modern API's network and the realm in force (both from the app's
 * configuration, so from the BaseUrls in force), with its style, stock and bundle mappers, and
 * the product data agent that the PDP and search load styles through; the PDP's settings, its
 * state builder and its view model (keyed per screen; parameters: item number, instance scope id,
 * item type, external link).
 */
object PdpKoinModule : (ScopeDSL) -> Unit {
    override fun invoke(scope: ScopeDSL) {
        scope.scoped<ProductDataSource> {
            val config = get<ContentService>().getConfig()
            ProductDataRepositoryImpl(
                config.requestState.createNetwork(ApiType.ModernAPI),
                config.realmConfig(config.currentCardType()),
                get(),
                ProductDetailMapper(get(), ProductDetailsMapperImpl(), get()),
                StockMapperImpl(),
                TableLampStyleMapper(),
                get<ConfigFetcher>(),
            )
        }
        scope.scoped<StoryResultLoader> { ProductDataAgent(get()) }
        // The reviews sheet's source: the Jalnelia reviews/summary endpoint on the modern API, in the realm in force.
        scope.scoped<ReviewsRepository> {
            val config = get<ContentService>().getConfig()
            ProductReviewsRepository(
                SizeRoundingDefinition(0)(this, it) as ProductReviewMapper,
                config.requestState.createNetwork(ApiType.ModernAPI),
                config.realmConfig(config.currentCardType()),
            )
        }
        // The second source, which the reviews flag selects: Valdelio's productreviews endpoint, on the same API and realm.
        scope.scoped<app.reviews.ReviewsRepository> {
            val config = get<ContentService>().getConfig()
            ValdelioProductReviewsRepository(
                ReviewMapper(get()),
                config.requestState.createNetwork(ApiType.ModernAPI),
                config.realmConfig(config.currentCardType()),
            )
        }
        // The PDP video player's behaviour (autoplay, sound, which controls show).
        scope.scoped { PdpConfig() }
        // The PDP's CMS accordion banner (one per page): its CMS page by the style's banner id, its
        // payment placeholders filled from the credit banner's calculations.
        scope.factory<CmsBannerContract> { CmsBannerDelegate(get(), get(), get()) }
        scope.scoped<BannerDataSource> { CreditBannerRepository(get(), get()) }
        scope.scoped<CreditBannerSource> { app.evvoro.repository.CreditBannerRepository() }
        scope.scoped<WelviZaView>(definition = ScopedDependencyFactory())
        scope.scoped<SizeMenuBuilder>(definition = ConfigurableServiceFactory())
        // SizeMenuBuilder's parts: the selectors and summary, and the page's sections (also its product list source).
        scope.scoped<ProductComponents> { DefaultProductComponents(get()) }
        scope.scoped { DefaultProductRowBuilder(get(), get(), get(), get()) } binds arrayOf(ProductRowBuilder::class, ProductListBuilder::class)
        // The PDP's split-size helper, and its share and style urls on the website's base url.
        scope.scoped<SelectionResolver> { DefaultSelectionResolver() }
        scope.scoped<UrlBuilder> { PlainUrlBuilder(get()) }
        // The PDP's delegates: the personalised item's inline web view, the delivery countdown
        // (the countdown-timer service on the modern API), the gift-card and e-voucher redirect,
        // the size guide's sheet data, and the channel of the recommendation tiles' sheet actions.
        // The PDP's analytics: its events with a style's ecommerce parameters, and the realtime
        // ingress service's view_item event (its url comes from the remote config).
        scope.scoped<EcommerceParams> { DefaultEcommerceParams(get(), get()) }
        scope.scoped<app.fenvodex.repository.EventRepository> {
            FenvoDexAnalyticsRepository(get<ContentService>().getConfig().requestState.createNetwork(ApiType.Custom), get())
        }
        scope.scoped<PdpAnalyticsTracker> { PdpAnalyticsDelegate(get(), get(), get(), get(), get(), get()) }
        // The size guide (the classic API) and whether a style has one (the sizing-guide API).
        scope.scoped<SizingGuideSource> {
            val config = get<ContentService>().getConfig()
            SizingGuideRepository(
                config.requestState.createNetwork(ApiType.ClassicAPI),
                config.requestState.createNetwork(ApiType.SizingGuideAPI),
                config.realmConfig(config.currentCardType()),
                SizeGuideMapper,
            )
        }
        scope.factory<PdpViewActions> { PersonalisedItemsDelegate(get()) }
        scope.scoped<CountdownTimerRepository> {
            CountdownTimerRepositoryImpl(get<ContentService>().getConfig().requestState.createNetwork(ApiType.ModernAPI), "countdowntimer")
        }
        scope.factory<CountdownTimer> { CountdownTimerDelegate(get()) }
        scope.scoped<DranotoChecker> { DranoToRedirectDelegate(get()) }
        scope.scoped<SizeGuideApi> { SizeGuideDataDelegate(get()) }
        scope.scoped { RecommendationItemActionDelegate() } bind SizeGuideRepository::class
        // Quick buy from recommendation tiles: what a tile's quick buy does, and its analytics.
        scope.scoped<PdpStateResolver> { PurchaseStateResolver() }
        scope.scoped<QuickBuyTracker> { QuickBuyAnalytics(get()) }
        // What the quick buy sheet is built with, and the quick buy itself (as StoreScope binds them).
        scope.scoped { QuickBuyMapperContext(get(), get(), get(), get(), get(), Dispatchers.Default) } bind QuickBuyContext::class
        scope.scoped { QuickBuyDelegate(get(), get(), get(), get(), get()) } bind QuickBuyService::class
        // The quick buy sheet of a recommendation tile's item, keyed per item (parameter: the sheet's components).
        scope.viewModel { params -> QuickBuyJalviVoViewModel(params.get(), get(), get(), get()) }
        scope.viewModel<PdpViewModel>(definition = PdpViewModelFactory())
        // The gift-card and e-voucher page: its repository (the classic API's catalogue), the
        // mappers' labels, its tracking, and its view model keyed per screen (parameters: item
        // number, item type).
        scope.scoped<GiftCardRepository> { ScopedDefinition()(this, it) as GiftCardRepository }
        scope.scoped { ProductLabels(get()) }
        scope.scoped { GiftCardTracker(get()) }
        scope.viewModel { params ->
            PdpGiftCardViewModel(androidApplication(), params.get(), get(), get(), get(), get(), params.get(), get())
        }
        // The page's e-voucher form (its fields and validity), keyed per screen.
        scope.viewModel { PdpGiftCardStore() }
        // The gift card's recipient form (names, address, message) and its postcode lookup on the
        // classic API's address search.
        scope.viewModel { GiftCardDetailsViewModel() }
        scope.scoped<AddressSearchRepository> { PostcodeRepository(get<ContentService>().getConfig().requestState.createNetwork(ApiType.ClassicAPI)) }
        scope.viewModel(definition = OrderedListFactory())
        // The sofa page's view model, built with the page's url, instance scope id and category as
        // parameters; its information and option screens find it again by the instance scope id.
        scope.viewModel(definition = PdpSofaViewModelFactory())
        // Its sofa (the classic API's catalogue content, by the page's url) and the page's components of it.
        scope.scoped<SofaContentRepository> {
            val config = get<ContentService>().getConfig()
            SofaPdpRepository(config.requestState.createNetwork(ApiType.ClassicAPI), config.realmConfig(config.currentCardType()), SofaMapper)
        }
        scope.scoped<ProductUiMapper> { SofaViewModelMapper(get()) }
        // The sofa page's analytics.
        scope.scoped<PdpEventListener> { SofaAnalyticsTracker(get()) }
        // A sale event item's page, built from the PdpData it was opened with, keyed per screen
        // (parameters: instance scope id, PdpData), and the builder of its sections.
        scope.scoped { BadgeBuilder(get()) }
        scope.viewModel { params ->
            PdpDataViewModel(
                params.get(), params.get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            )
        }
        // A bundle's page, keyed per screen (parameters: the bundle's item numbers, instance scope id).
        scope.viewModel { params ->
            BundlePdpViewModel(
                params.get(), params.get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            )
        }
    }
}
