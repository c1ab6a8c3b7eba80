/*
 * Registers five singleton definitions in a Koin module, each bound to its interface type and
 * built by a factory value; the module holder applies this once to a new module.
 */
package app.di15

import app.deviceinfo.DeviceDetailsProvider
import app.deviceinfo.DeviceInfoProvider
import app.properties.AppProperties
import app.storage.ComposableStore
import app.onboarding.fcm.TokenStore
import org.koin.core.module.Module

class AppModuleInit : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<DeviceInfoProvider>(definition = greetingFactory)
        module.single<DeviceDetailsProvider>(definition = deviceDetailsFactory)
        module.single<AppProperties>(definition = appPropertiesFactory)
        module.single<ComposableStore>(definition = composableFactory)
        module.single<TokenStore>(definition = tokenStoreFactory)
    }
}
