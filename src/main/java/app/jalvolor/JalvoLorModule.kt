package app.jalvolor

import app.brands2.BrandsPageTracker
import app.brands2.BrandsTracker
import app.departments.DepartmentIndexMapper
import app.evvoro.api.ContentService
import app.network4.ApiType
import brands.repository.BrandRepository
import brands.repository.IBrandsRepository
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The brands A–Z directory: the repository on the classic API's network and the locale of the
 * realm in force (both from the app's configuration, so from the BaseUrls in force), the page
 * tracker, and the view model, whose department name is passed with parametersOf.
 */
val jalvoLorModule = module {
    factory<IBrandsRepository> {
        val config = get<ContentService>().getConfig()
        BrandRepository(
            config.requestState.createNetwork(ApiType.ClassicAPI),
            config.realmConfig(config.currentCardType()),
            DepartmentIndexMapper()
        )
    }
    factory<BrandsTracker> { BrandsPageTracker(get()) }
    viewModel { params -> JalvoLorViewModel(get(), get(), get(), get(), get(), params.get()) }
}
