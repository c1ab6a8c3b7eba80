/*
 * Serves three roles picked by kind. Kind 0 maps a NavigationUiModel to its generatedId. Kind 1
 * only checks that p1 is a SizingGuide and returns Unit. Any other kind fills a Koin Module with
 * search definitions, and an argument of the wrong type fails its cast.
 */
package app.search.ui

import app.data.SearchRepository
import app.di.ModuleRegistration
import app.di.data.RepositoryDefinitions
import app.di.domain.UseCaseDefinitions
import app.domain.SearchUseCase
import app.mapper.SearchMapper
import app.providers.SizingGuide
import navigation2.NavigationUiModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import unnamed.MapperDefinitions

class ModuleAndMapper(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return (p1 as NavigationUiModel).generatedId
            1 -> {
        p1 as SizingGuide
        return Unit
            }
            else -> {
        val module = p1 as Module
        // Three factory definitions registered in the root scope
        val repositoryDefinitions = RepositoryDefinitions(1)
        // Every definition uses Kind.Factory with a null qualifier, so each lookup builds a new
        // instance rather than sharing one.
        val factoryKind = Kind.Factory
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        // The repository and use case are indexed directly on the module under their primary
        // types.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SearchRepository::class, null, repositoryDefinitions, factoryKind)))
        val useCaseDefinitions = UseCaseDefinitions(3)
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SearchUseCase::class, null, useCaseDefinitions, factoryKind)))
        val mapperDefinitions = MapperDefinitions(2)
        // The mapper is registered through ModuleRegistration.registerFactory instead, with the
        // module passed as the second argument.
        ModuleRegistration.registerFactory(BeanDefinition(scopeQualifier, SearchMapper::class, null, mapperDefinitions, factoryKind), module)
        return Unit
            }
        }
    }
}
