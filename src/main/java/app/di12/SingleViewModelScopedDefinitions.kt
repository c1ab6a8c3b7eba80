/*
 * Builds, by kind, a furniture item mapper, a country selector view model, or a sizing guide
 * repository for Koin. Every input is taken from the scope, and call parameters are ignored. The
 * repository branch creates two network clients from the same ContentService base URLs, one for
 * the classic API and one for the sizing guide API. It passes them together with one API config
 * and the size guide mapper.
 */
package app.di12

import app.catalog.mapper.FurnitureItemMapper
import app.evvoro.api.ContentService
import app.evvoro.api.NumberFormatter
import app.evvoro.api.PageLoader
import app.evvoro.api.PathBuilder
import app.consent.ConsentManager
import app.countryselection.CountrySelectionTracking
import countryselector.CountrySelectorViewModel
import app.models.CardType
import network.createNetwork
import app.network4.ApiType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payments.PayServiceApi
import settings.AppSettings
import app.sizeguide.SizeGuideMapper
import sizeguide.data.SizingGuideRepository

// Koin definitions merged into one function; [kind] selects the one that is built.
class SingleViewModelScopedDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> {
            val pathBuilder: PathBuilder = scope.get()
            val numberFormatter: NumberFormatter = scope.get()
            // Constructor arguments are positional: number formatter first, then path builder,
            // which is the reverse of the order they are fetched above.
            FurnitureItemMapper(numberFormatter, pathBuilder)
        }
        1 -> {
            val pageLoader = scope.get<PageLoader>()
            val contentService = scope.get<ContentService>()
            val countrySelectionTracking = scope.get<CountrySelectionTracking>()
            val payServiceApi = scope.get<PayServiceApi>()
            val consentManager: ConsentManager = scope.get()
            val appSettings: AppSettings = scope.get()
            // Each dependency is fetched above by explicit type and then passed positionally in
            // this order, so reordering the arguments must match the constructor.
            CountrySelectorViewModel(pageLoader, contentService, countrySelectionTracking, payServiceApi, consentManager, appSettings)
        }
        else -> {
            val contentService = scope.get<ContentService>()
            // Both networks use the same base URLs, and only the ApiType differs: classic here,
            // sizing guide next.
            val classicNetwork = createNetwork(
                contentService.getConfig().getBaseUrls(),
                ApiType.ClassicAPI,
            )
            val sizingGuideNetwork = createNetwork(
                contentService.getConfig().getBaseUrls(),
                ApiType.SizingGuideAPI,
            )
            // The CardType is resolved from the scope and used to turn the ContentService config
            // into the API config.
            val apiConfig = contentService.getConfig().toApiConfig(scope.get<CardType>())
            val sizeGuideMapper = scope.get<SizeGuideMapper>()
            // Positional order: classic network, sizing guide network, API config, mapper.
            SizingGuideRepository(classicNetwork, sizingGuideNetwork, apiConfig, sizeGuideMapper)
        }
    }
}
