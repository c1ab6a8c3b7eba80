package app.di16

import org.koin.core.module.Module
import org.koin.dsl.module
import app.di11.AppModules as AlertModules

/**
 * The modules that MainActivityViewModel loads when the app launches into the store: [storeModule]
 * (the store realm's scoped definitions, among them store.StoreInitializer and the consent
 * manager) and the store's feature [modules]. The store modules of this package (storeRealmModule,
 * uiModules, appModules, repositoryModule) join them once they are in the build.
 */
object AppModules {
    val storeModule: Module = module { }
    val modules: List<Module> = listOf(
        // The link alert and each realm's NavigationManager.
        AlertModules.koinModule,
    )
}
