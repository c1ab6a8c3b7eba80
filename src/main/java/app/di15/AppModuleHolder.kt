package app.di15

import org.koin.core.module.Module

// Expose module for app/runtime wiring
val appModule: Module = Module(false).also { AppModuleInit().invoke(it) }
