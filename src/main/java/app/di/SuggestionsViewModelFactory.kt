package app.di

import app.search.viewmodel.CategoryScreenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SuggestionsViewModelFactory : (Scope, ParametersHolder) -> CategoryScreenViewModel {

  /**
   * p2 is ignored. All five arguments are resolved by type from scope p1.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): CategoryScreenViewModel {
    return CategoryScreenViewModel(p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
  }
}
