package app.di.modules

public object AppModules {
    public val modules: z20.a_2

    /**
     * This runs once, on first access to AppModules, so modules always holds the filled module.
     */
    init {
        val moduleInit = AppModuleInit(0)
        val module = z20.a_2(0)
        moduleInit.invoke(module)
        modules = module
    }
}
