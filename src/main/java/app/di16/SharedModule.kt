/*
 * Groups seven modules into sharedModule through includes. Loading sharedModule loads all of their
 * definitions, so a module is added to the shared graph by listing it here.
 */
package app.di16

import app.bag.di.BagModule
import app.coresettings.CoreSettings
import app.di.favourites.DefaultModules
import app.di.favourites.StoreModules
import app.di5.ModuleHolder
import app.store.di.StoreModuleHolder
import di.module.DependencyModule
import org.koin.core.module.Module
import org.koin.dsl.module

internal object SharedModule {

    val sharedModule: Module = module {
        includes(
            DependencyModule.registry,
            DefaultModules.defaultModule,
            ModuleHolder.module,
            CoreSettings.settings,
            StoreModules.storeModule,
            StoreModuleHolder.storeModule,
            BagModule.module
        )
    }
}
