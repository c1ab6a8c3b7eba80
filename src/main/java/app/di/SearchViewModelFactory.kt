package app.di

import app.search.viewmodel.SubCategoryScreenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchViewModelFactory : (Scope, ParametersHolder) -> SubCategoryScreenViewModel {

  /**
   * p2 is ignored. All four arguments are resolved by type from scope p1.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): SubCategoryScreenViewModel {
    return SubCategoryScreenViewModel(p1.get(), p1.get(), p1.get(), p1.get())
  }
}
