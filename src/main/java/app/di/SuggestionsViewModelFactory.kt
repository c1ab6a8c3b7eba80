package app.di

import app.search.viewmodel.CategoryScreenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SuggestionsViewModelFactory : (Scope, ParametersHolder) -> CategoryScreenViewModel {

  /**
   * params is ignored. All five arguments are resolved by type from scope.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): CategoryScreenViewModel {
    return CategoryScreenViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
  }
}
