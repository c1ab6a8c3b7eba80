package app.di11

import app.alert.AlertHandler
import app.alert.AlertManager
import navigation3.NavigationManager
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin module with the app-wide [AlertHandler] singleton and the "storeRealm" scope.
 */
object AppModules {
    val koinModule = module {
        single {
            AlertManager(get()) as AlertHandler
        }
        // NavigationManager is built per "storeRealm" scope instance, unlike the single app-wide
        // AlertHandler.
        scope(named("storeRealm")) {
            scoped {
                NavigationManager(get(), get(), get())
            }
        }
    }
}
