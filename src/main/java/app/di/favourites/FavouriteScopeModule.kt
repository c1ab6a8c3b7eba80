package app.di.favourites

import app.sync.SyncOperations
import app.compose.settings.ScopedVipFactory
import app.models.CardType
import kotlin.reflect.KClass

class FavouriteScopeModule : Function1<g30.a_2, Unit> {
    override fun invoke(createShareScope: g30.a_2) {
        val scopeQualifier = createShareScope.a
        // CardType is built once per scope by DefinitionFunction kind 0, from a value the scope
        // exposes.
        val cardTypeFactory = x20.e_2(
            v20.a_2(scopeQualifier, CardType::class, null, DefinitionFunction(0), v20.c_2.Scoped),
        )
        val module = createShareScope.b
        module.b(cardTypeFactory)
        // Each scope gets its own ScopedVipFactory built from the resolution parameters; the scope
        // argument is unused.
        val operationsDefinition: (f30.b_2, b30.a_2) -> SyncOperations = { _, params ->
            ScopedVipFactory(params)
        }
        val operationsFactory = x20.e_2(
            v20.a_2(scopeQualifier, SyncOperations::class, null, operationsDefinition, v20.c_2.Scoped),
        )
        module.b(operationsFactory)
        // Registers the scoped definition under the bound type as well
        eb.n_2.d(v20.d_2(module, operationsFactory), arrayOf<KClass<*>>(SyncOperations::class))
    }
}
