package app.search

import app.evvoro.api.ContentService
import app.nav.ZenmeBexViewModel
import app.plp.data.SearchApiRepository
import app.plp.model.PlpParameters
import app.plp.sheet.PlpSheetViewModel
import app.plp.viewmodel.PlpViewModel
import app.plp.vip.VipPlpViewModel
import app.network4.ApiType
import app.prefs.SharedPrefsStore
import app.search.viewmodel.CategoryScreenViewModel
import app.search.viewmodel.SearchViewModel
import app.search.viewmodel.SubCategoryScreenViewModel
import app.search2.RecentSearchesRepository
import app.search2.RecentSearchesSource
import app.search2.SuggestedSearchesRepository
import app.search2.SuggestionsSource
import features.search.SearchConfig
import features.search.SearchSettings
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import search.tracking.SearchAnalytics
import search.tracking.SearchAnalyticsImpl

/**
 * The Search tab in the store realm (the definitions of app.di.AppModule, whose files also hold
 * definitions of other features): suggestions on the search-suggestions network of the base URLs in
 * force, recent searches kept on the device, the search flags and analytics, the mega-nav menu's
 * view model, and the search, category and sub-category view models; the search view model takes
 * its department id with parametersOf. The product list's parameters come from its criteria URL and
 * search type (parametersOf), its view models (the store's, the VIP realm's, the filter sheet's)
 * search on the WelraZo network of the base URLs in force.
 */
val searchModule = module {
    scope(named("storeRealm")) {
        scoped<SuggestionsSource> {
            SuggestedSearchesRepository(get<ContentService>().getConfig().requestState.createNetwork(ApiType.SearchSuggestions), get())
        }
        scoped<SearchAnalytics> { SearchAnalyticsImpl(get()) }
        scoped<RecentSearchesSource> {
            RecentSearchesRepository(get(), SharedPrefsStore(androidApplication(), serializer = ListSerializer(String.serializer()), format = get()))
        }
        scoped<SearchSettings> { SearchConfig(get()) }
        viewModel { ZenmeBexViewModel(get(), get(), get(), get()) }
        viewModel { params -> SearchViewModel(get(), get(), get(), get(), get(), get(), params.getOrNull(), get(), get(), get(), get()) }
        viewModel { CategoryScreenViewModel(get(), get(), get(), get(), get()) }
        viewModel { SubCategoryScreenViewModel(get(), get(), get(), get()) }
        factory<PlpParameters> { params -> PlpParameters(params[0], params[1], get(), get()) }
        scoped { SearchApiRepository(get<ContentService>().getConfig().requestState.createNetwork(ApiType.WelraZo)) }
        viewModel { params -> PlpViewModel(params.get(), get(), get(), get()) }
        viewModel { params -> VipPlpViewModel(params.get(), get(), get(), get()) }
        viewModel { PlpSheetViewModel() }
    }
}
