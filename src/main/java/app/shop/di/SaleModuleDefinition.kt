/*
 * Fills a Koin module with four singleton definitions in the root scope: ScheduledEventMapper,
 * ScheduledEventSource, SessionRepository and WelraZoAgent. Each BeanDefinition pairs a registered
 * type with a factory object, and the variant number given to that factory picks what it builds.
 * As a result, ScheduledEventSource is served by a WelraZoRepository and SessionRepository by an
 * AuthenticationRepository.
 */
package app.shop.di

import app.welrazo.WelraZoAgent
import app.solrorel.ScheduledEventSource
import app.solrorel.SessionRepository
import app.schedule.ScheduledEventMapper

class SaleModuleDefinition : (org.koin.core.module.Module) -> Unit {
    override fun invoke(module: org.koin.core.module.Module) {
        // All four definitions share this Kind and the root qualifier, so each type resolves to
        // one instance for the whole container.
        val kind = org.koin.core.definition.Kind.Singleton
        val rootQualifier = org.koin.core.registry.ScopeRegistry.rootScopeQualifier
        module.indexPrimaryType(
            org.koin.core.instance.SingleInstanceFactory(
                org.koin.core.definition.BeanDefinition(rootQualifier, ScheduledEventMapper::class, null, ShopModuleHolder.ServiceFactory(), kind)
            )
        )
        module.indexPrimaryType(
            org.koin.core.instance.SingleInstanceFactory(
                org.koin.core.definition.BeanDefinition(rootQualifier, ScheduledEventSource::class, null, ServiceDefinitionA(0), kind)
            )
        )
        module.indexPrimaryType(
            org.koin.core.instance.SingleInstanceFactory(
                org.koin.core.definition.BeanDefinition(rootQualifier, SessionRepository::class, null, ServiceDefinitionB(0), kind)
            )
        )
        // WelraZoAgent goes through p20.a_2.a, not module.b; its factory, ViewModelDefinition
        // variant 0, builds a WelraZo.
        p20.a_2.a(
            org.koin.core.definition.BeanDefinition(rootQualifier, WelraZoAgent::class, null, ViewModelDefinition(0), kind),
            module
        )
    }
}
