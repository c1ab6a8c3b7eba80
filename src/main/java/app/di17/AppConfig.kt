package app.di17

import o5.i0_2
import org.koin.core.module.Module

object AppConfig {
    val settings: Module

    init {
        val module = Module(0)
        // Runs once, on first access to AppConfig; settings is assigned only after setup.
        i0_2(1).invoke(module)
        settings = module
    }
}
