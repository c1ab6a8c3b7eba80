package app.di

import app.search.viewmodel.SubCategoryScreenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchViewModelFactory : (Scope, ParametersHolder) -> SubCategoryScreenViewModel {

  /**
   * params is ignored. All four arguments are resolved by type from scope.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): SubCategoryScreenViewModel {
    return SubCategoryScreenViewModel(scope.get(), scope.get(), scope.get(), scope.get())
  }
}
