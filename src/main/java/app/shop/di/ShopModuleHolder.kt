/*
 * Builds the shop Koin module once, on first access to the object, by running SaleModuleDefinition
 * on a fresh Module. ServiceFactory returns a new ScheduledEventMapper each time it is invoked.
 */
package app.shop.di

import app.schedule.ScheduledEventMapper

object ShopModuleHolder {
    val module: org.koin.core.module.Module

    init {
        val definition = SaleModuleDefinition()
        val created = org.koin.core.module.Module(0)
        definition.invoke(created)
        module = created
    }

    class ServiceFactory() : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any {
        override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) : Any {
            return ScheduledEventMapper()
        }
    }
}
