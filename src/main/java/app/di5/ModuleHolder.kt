package app.di5

import app.service.ServiceImpl

object ModuleHolder {
    /**
     * Configured once, on first access to ModuleHolder, through kind 0.
     */
    val module: z20.a_2 = z20.a_2(0).also { ModuleConfigurator(0)(it) }

    class ServiceFactory : (f30.b_2, b30.a_2) -> Any {
        override fun invoke(receiver: f30.b_2, parameters: b30.a_2): Any {
            // Every call returns a fresh ServiceImpl. Receiver and parameters are unused.
            return ServiceImpl()
        }
    }
}
