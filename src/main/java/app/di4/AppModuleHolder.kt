/*
 * Builds the app's Koin module once from ServiceModule's declarations.
 */
package app.di4

import org.koin.core.module.Module
import org.koin.dsl.module

object AppModuleHolder {
    val module: Module = module(moduleDeclaration = ServiceModule())
}
