/*
 * Builds the Koin module once, on first use, through ModuleConfigurator(0). ServiceFactory ignores
 * its scope and parameters and returns a new ServiceImpl.
 */
package app.di5

import app.service.ServiceImpl

object ModuleHolder {
    val module: org.koin.core.module.Module = org.koin.core.module.Module(false).also { ModuleConfigurator(0)(it) }

    class ServiceFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any {
        override fun invoke(receiver: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): Any {
            return ServiceImpl()
        }
    }
}
