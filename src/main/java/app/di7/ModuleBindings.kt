/*
 * Registers definitions into a scope builder. Kind 0 binds FavouritesEvents and
 * FavouritesViewModel as scoped entries under the builder's qualifier, and each is built by a
 * factory object chosen by its kind.
 */
package app.di7

import definition.ModuleDefinition
import definition.ModuleScopeType
import dsl.ScopeBuilder
import app.favourites2.FavouritesEvents
import instance.ModuleBinding
import totalplatform.feature.favourites.viewmodel.FavouritesViewModel
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions

class ModuleBindings(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (p1 as ScopeBuilder).apply {
                moduleScope.bind(ModuleBinding(ModuleDefinition(qualifier, FavouritesEvents::class, null, ServiceFactories(0), ModuleScopeType.Scoped)))
                moduleScope.bind(ModuleBinding(ModuleDefinition(qualifier, FavouritesViewModel::class, null, FavouritesViewModelFactory(0), ModuleScopeType.Scoped)))
            }

            else -> p1 as SaveForLaterActions.CartItem
        }
    }
}
