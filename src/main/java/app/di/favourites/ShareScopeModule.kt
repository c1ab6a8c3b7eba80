package app.di.favourites

import app.compose.settings.ClassicApiFactory
import app.sync.SyncSource
import kotlin.reflect.KClass

/**
 * Adds a scoped ClassicApiFactory that can also be resolved as SyncSource.
 */
class ShareScopeModule : Function1<g30.a_2, Unit> {
    override fun invoke(createShareScope: g30.a_2) {
        // Built from the resolution parameters, one instance per scope.
        val apiFactoryDefinition: (f30.b_2, b30.a_2) -> ClassicApiFactory = { _, params ->
            ClassicApiFactory(params)
        }
        val factory = x20.e_2(
            v20.a_2(createShareScope.a, ClassicApiFactory::class, null, apiFactoryDefinition, v20.c_2.Scoped),
        )
        val module = createShareScope.b
        module.b(factory)
        // Registers the scoped definition under the bound type as well
        eb.n_2.d(v20.d_2(module, factory), arrayOf<KClass<*>>(SyncSource::class))
    }
}
