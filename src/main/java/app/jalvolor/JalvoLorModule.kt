package app.jalvolor

import app.brands2.BrandsPageTracker
import app.brands2.BrandsTracker
import app.departments.DepartmentIndexMapper
import app.network3.NetworkBuilder
import app.network4.ApiType
import brands.repository.BrandRepository
import brands.repository.IBrandsRepository
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The brands A–Z directory: the repository on the classic API's network (its base URL from the
 * BaseUrls in force), the page tracker, and the view model, whose department name is passed with
 * parametersOf.
 */
val jalvoLorModule = module {
    factory<IBrandsRepository> {
        BrandRepository(get<NetworkBuilder>().createNetwork(ApiType.ClassicAPI), get(), DepartmentIndexMapper())
    }
    factory<BrandsTracker> { BrandsPageTracker(get()) }
    viewModel { params -> JalvoLorViewModel(get(), get(), get(), get(), get(), params.get()) }
}
