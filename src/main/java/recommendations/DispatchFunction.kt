/*
 * Wraps three behaviours behind one function type, picked by the constructor id: formatting a byte
 * as hex, returning Unit, or registering definitions on a Koin module.
 */
package recommendations

import app.barcode.BarcodeScanEvents
import app.barcode.ScannerPermissions
import app.di10.CheckoutDefinition
import app.di10.ServiceDefinition
import app.di10.ViewModelDefinition
import barcodescan.BarcodeScannerViewModel
import org.koin.core.module.Module

class DispatchFunction(
    private val id: Int
) : (Any?) -> Any? {
    /**
     * Any id other than 0 or 1 takes the module branch. Each branch casts its argument, so a value
     * of the wrong type throws.
     */
    override fun invoke(value: Any?): Any? = when (id) {
        // Two-digit hex form of a single byte.
        0 -> "%02x".format(value as Byte)
        1 -> Unit
        else -> {
            // Koin module: two singletons and one factory.
            val module = value as Module
            module.single<BarcodeScanEvents>(definition = CheckoutDefinition(0))
            module.single<ScannerPermissions>(definition = ServiceDefinition(0))
            module.factory<BarcodeScannerViewModel>(definition = ViewModelDefinition(0))
            Unit
        }
    }
}
