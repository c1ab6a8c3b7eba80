/*
 * Exposes a Koin module whose declarations come from ModuleConfigurer(1).
 */
package app.di16

import org.koin.core.module.Module
import org.koin.dsl.module
import app.state2.ModuleConfigurer

val NavigationModule: Module = module(moduleDeclaration = ModuleConfigurer(1))
