package app.shop.di

import app.welrazo.WelraZoAgent
import app.solrorel.ScheduledEventSource
import app.solrorel.SessionRepository
import app.schedule.ScheduledEventMapper

class SaleModuleDefinition : (z20.a_2) -> Unit {
    override fun invoke(module: z20.a_2) {
        // Every definition in this module shares the Singleton kind and the root qualifier.
        val kind = v20.c_2.Singleton
        val rootQualifier = d30.c_2.e
        module.b(
            x20.f_2(
                v20.a_2(rootQualifier, ScheduledEventMapper::class, null, ShopModuleHolder.ServiceFactory(), kind)
            )
        )
        module.b(
            x20.f_2(
                v20.a_2(rootQualifier, ScheduledEventSource::class, null, ServiceDefinitionA(0), kind)
            )
        )
        module.b(
            x20.f_2(
                v20.a_2(rootQualifier, SessionRepository::class, null, ServiceDefinitionB(0), kind)
            )
        )
        // WelraZoAgent goes through p20.a_2.a, not module.b; its factory, ViewModelDefinition
        // variant 0, builds a WelraZo.
        p20.a_2.a(
            v20.a_2(rootQualifier, WelraZoAgent::class, null, ViewModelDefinition(0), kind),
            module
        )
    }
}
