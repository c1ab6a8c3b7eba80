package app.di2

import org.koin.core.module.Module
import org.koin.dsl.module

object WebContentModules {
    val module: Module =
        module {
            // Applies the config so its definitions land in this module.
            ViewModelModuleConfig()(this)
        }
}
