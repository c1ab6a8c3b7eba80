package app.shop.di

import app.schedule.ScheduledEventMapper

object ShopModuleHolder {
    val module: z20.a_2

    /**
     * Built once, on first access to ShopModuleHolder, by running SaleModuleDefinition on a fresh
     * module.
     */
    init {
        val definition = SaleModuleDefinition()
        val created = z20.a_2(0)
        definition.invoke(created)
        module = created
    }

    class ServiceFactory() : (f30.b_2, b30.a_2) -> Any {
        override fun invoke(scope: f30.b_2, params: b30.a_2) : Any {
            return ScheduledEventMapper()
        }
    }
}
