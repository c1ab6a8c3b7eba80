package app.di10

import barcodescan.BarcodeScannerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The scanner's view model definition that recommendations.DispatchFunction registers: variant 0
 * builds BarcodeScannerViewModel on the navigation manager, permissions and analytics.
 */
class ViewModelDefinition(val variant: Int) : (Scope, ParametersHolder) -> BarcodeScannerViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): BarcodeScannerViewModel =
        BarcodeScannerViewModel(scope.get(), scope.get(), scope.get())
}
