/*
 * Exposes one Koin module, not created eagerly, filled by ModuleDefinitions kind 0.
 */
package app.bag.di

import org.koin.core.module.Module

object BagModule {
    val module: Module = Module(false).also { ModuleDefinitions(0).invoke(it) }
}
