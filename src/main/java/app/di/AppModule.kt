package app.di

import app.search.viewmodel.CategoryScreenViewModel
import app.search.viewmodel.SearchViewModel
import app.search.viewmodel.SubCategoryScreenViewModel
import app.search2.RecentSearchesSource
import app.search2.SuggestedSearchesRepository
import features.search.SearchSettings
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ScopeDSL
import search.tracking.SearchAnalytics

// Definitions registered inside the "storeRealm" scope.
internal val AppModule: ScopeDSL.() -> Unit = {
  scoped<SuggestedSearchesRepository>(definition = suggestedSearchesDefinition)
  scoped<SearchAnalytics>(definition = searchAnalyticsDefinition)
  scoped<RecentSearchesSource>(definition = recentSearchesDefinition)
  scoped<SearchSettings>(definition = searchSettingsDefinition)
  viewModel<SearchViewModel>(definition = searchViewModelDefinition)
  viewModel<CategoryScreenViewModel>(definition = SuggestionsViewModelFactory())
  viewModel<SubCategoryScreenViewModel>(definition = SearchViewModelFactory())
}
