package recommendations

import app.evvoro.api.ConfigFetcher
import app.evvoro.api.ContentService
import app.network4.ApiType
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
import app.pdp.PdpEventListener
import app.pdp.SofaAnalyticsTracker
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.ScopeDSL
import pdp.PdpConfig
import app.content.DefaultSelectionResolver
import app.content.SelectionResolver
import commerce.url.PlainUrlBuilder
import commerce.url.UrlBuilder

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
        // The PDP video player's behaviour (autoplay, sound, which controls show).
        scope.scoped { PdpConfig() }
        scope.scoped<WelviZaView>(definition = ScopedDependencyFactory())
        scope.scoped<SizeMenuBuilder>(definition = ConfigurableServiceFactory())
        // The PDP's split-size helper, and its share and style urls on the website's base url.
        scope.scoped<SelectionResolver> { DefaultSelectionResolver() }
        scope.scoped<UrlBuilder> { PlainUrlBuilder(get()) }
        scope.viewModel<PdpViewModel>(definition = PdpViewModelFactory())
        // The sofa page's view model, built with the page's url, instance scope id and category as
        // parameters; its information and option screens find it again by the instance scope id.
        scope.viewModel(definition = PdpSofaViewModelFactory())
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
