/*
 * Id 0 builds a string key from an item, id 1 registers state, store, cache and tracker
 * definitions in a Koin scope, and any other id reads a PlpOption's value.
 */
package app.plp.data

import app.filters2.ItemNumbersItem
import app.plp.PlpOption
import app.scoped.cache.ScopedCache
import app.scoped.module.ScopedCacheDefinition
import app.scoped.module.ScopedStateDefinition
import app.scoped.module.ScopedStoreDefinition
import app.scoped.module.ScopedTrackerDefinition
import app.scoped.state.ScopedState
import app.scoped.store.ScopedStore
import app.scoped.tracker.ScopedTracker
import org.koin.dsl.ScopeDSL

// Holds three single-argument functions; id selects which one runs.
class ModuleSetupLambda(private val id: Int) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        return when (id) {
            0 -> {
                // An item number 123 with a type printing as X gives the key "123|X".
                val item = it as ItemNumbersItem
                "${item.itemNumber}|${item.type}"
            }
            1 -> {
                val scope = it as ScopeDSL
                scope.scoped<ScopedState>(definition = ScopedStateDefinition())
                scope.scoped<ScopedStore>(definition = ScopedStoreDefinition())
                scope.scoped<ScopedCache>(definition = ScopedCacheDefinition())
                scope.scoped<ScopedTracker>(definition = ScopedTrackerDefinition())
                // Registration yields nothing, so Unit is returned to fill the Any? result.
                Unit
            }
            else -> (it as PlpOption).value
        }
    }
}
