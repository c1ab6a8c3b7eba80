/*
 * Koin definition body: kind 0 builds StoreDataSourceImpl from three scope lookups, and any other
 * kind returns a new AppStateHolder.
 */
package app.bag.di

import app.core.config.LocaleProvider
import app.core.config.StorageProvider
import app.core.state.AppStateHolder
import app.store.data.StoreDataSourceImpl
import app.store.data.StoreMapper
import org.koin.core.scope.Scope

class ServiceFactories(private val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Scope
        return when (kind) {
            // StoreMapper resolves through the factory binding in ModuleDefinitions, so each data
            // source gets a fresh mapper.
            0 -> StoreDataSourceImpl(
                scope.get<StorageProvider>(),
                scope.get<StoreMapper>(),
                scope.get<LocaleProvider>()
            )
            else -> AppStateHolder()
        }
    }
}
