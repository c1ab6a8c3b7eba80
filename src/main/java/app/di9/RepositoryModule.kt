/*
 * Describes FeatureFlagSource as an unqualified root-scope singleton whose instance comes from
 * RepositoryFactory, then hands that definition and the target module on.
 */
package app.di9

import app.featureflags.FeatureFlagSource
import org.koin.core.module.Module

class RepositoryModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        val definition = org.koin.core.definition.BeanDefinition(
            org.koin.core.registry.ScopeRegistry.rootScopeQualifier,
            FeatureFlagSource::class,
            null,
            RepositoryFactory(),
            org.koin.core.definition.Kind.Singleton
        )
        p20.a_2.a(definition, module)
    }
}
