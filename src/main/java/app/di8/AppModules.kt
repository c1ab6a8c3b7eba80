/*
 * Builds the app's Koin module once, filling an empty Module through initializer 0.
 */
package app.di8

import org.koin.core.module.Module

object AppModules {
  val appModule: Module

  init {
    val initializer = ModuleInitializer(0)
    val module = Module(false)
    initializer.invoke(module)
    appModule = module
  }
}
