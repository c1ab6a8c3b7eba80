package app.di10

import app.barcode.ScannerPermissionHandler
import app.barcode.ScannerPermissions
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The scanner's permission, consent and error definition that recommendations.DispatchFunction
 * registers: variant 0 builds ScannerPermissionHandler.
 */
class ServiceDefinition(val variant: Int) : (Scope, ParametersHolder) -> ScannerPermissions {
    override fun invoke(scope: Scope, params: ParametersHolder): ScannerPermissions =
        ScannerPermissionHandler(scope.get(), scope.androidApplication(), scope.get())
}
