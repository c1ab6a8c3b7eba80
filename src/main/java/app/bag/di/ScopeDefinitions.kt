/*
 * Supplies the body of the storeRealm scope and one conversion, chosen by kind. Kind 0 registers a
 * scoped StoreInteractor exposed as StoreQueries and StoreActions, and a scoped
 * StoreRepositoryImpl bound to StoreRepository, each created once per open scope.
 */
package app.bag.di

import app.store.domain.StoreInteractor
import app.store.domain.api.StoreActions
import app.store.domain.api.StoreQueries
import app.store.repository.StoreRepository
import app.store.repository.StoreRepositoryImpl
import e4.e_2
import org.koin.core.definition.Definition
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.binds
import z1.r_2

class ScopeDefinitions(private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val scope = p1 as ScopeDSL
                scope.scoped(definition = EventTrackerFactories(0) as Definition<StoreInteractor>) binds arrayOf(StoreQueries::class, StoreActions::class)
                scope.scoped(definition = SessionFactories(0) as Definition<StoreRepositoryImpl>).bind<StoreRepository>()
                Unit
            }
            else -> {
                val rect = p1 as r_2
                // Passes the argument's four fields positionally to the e_2 constructor.
                e_2(rect.a, rect.b, rect.c, rect.d)
            }
        }
}
