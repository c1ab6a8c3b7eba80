package app.di10

import app.barcode.BarcodeAnalytics
import app.barcode.BarcodeScanEvents
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The scanner's analytics definition that recommendations.DispatchFunction registers: variant 0
 * builds BarcodeAnalytics on the app's analytics service.
 */
class CheckoutDefinition(val variant: Int) : (Scope, ParametersHolder) -> BarcodeScanEvents {
    override fun invoke(scope: Scope, params: ParametersHolder): BarcodeScanEvents =
        BarcodeAnalytics(scope.get())
}
