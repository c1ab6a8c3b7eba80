/*
 * Wraps SalePlpModule in a Koin Module for loading into the container.
 */
package di

import org.koin.core.module.Module
import org.koin.dsl.module

val salePlpModules: Module = module(moduleDeclaration = SalePlpModule)
