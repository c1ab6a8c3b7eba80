/*
 * Builds one Koin module when the object first initializes, by running AppModuleInit with kind 0.
 */
package app.di.modules

public object AppModules {
    public val modules: org.koin.core.module.Module

    init {
        val moduleInit = AppModuleInit(0)
        val module = org.koin.core.module.Module(0)
        moduleInit.invoke(module)
        modules = module
    }
}
