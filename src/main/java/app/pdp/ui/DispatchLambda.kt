package app.pdp.ui

import app.registry.SingletonDependency
import app.registry.factory.SingletonDependencyFactory

/**
 * kind picks the behaviour. ReadMoreButton uses 0.
 */
internal class DispatchLambda(val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            // Semantics block that sets nothing
            0 -> {
                value as g5.k0_2
            }
            // Registers the singleton definition in the module
            1 -> {
                val module = value as org.koin.core.module.Module
                val definition = SingletonDependencyFactory()
                val definitionKind = org.koin.core.definition.Kind.Singleton
                val type = SingletonDependency::class
                val qualifier = org.koin.core.registry.ScopeRegistry.rootScopeQualifier
                // Registers the definition under qualifier org.koin.core.registry.ScopeRegistry.rootScopeQualifier with no extra parameters.
                p20.a_2.a(org.koin.core.definition.BeanDefinition(qualifier, type, null, definition, definitionKind), module)
            }
            else -> {
                // Every kind other than 0 and 1 lands here; value must be an sv.h_2 or the cast
                // throws.
                val engine: rv.j_2 = value as sv.h_2
                engine.a = a10.b_2.c
            }
        }
    }
}
