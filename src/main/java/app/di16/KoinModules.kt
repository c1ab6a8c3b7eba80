/*
 * Gathers sixteen store, feature, service, config and core modules into one Koin module through
 * includes, so loading KoinModules.module loads all of them together.
 */
package app.di16

import app.config.di.ConfigModules
import app.di.StoreModuleHolder
import app.di10.DefinitionDefaults
import app.di12.ModuleHolder
import app.di18.CoreModule
import app.di18.StoreRealmModule
import app.di2.WebContentModules
import app.di20.ModuleSet
import app.di22.ModuleGroup
import app.di23.ModuleBundle
import app.di7.StoreModule
import app.di8.AppModules
import app.features.FeatureModules
import app.services.ServiceModules
import app.support.SupportModules
import d2.BaseModuleDefinition
import org.koin.core.module.Module
import org.koin.dsl.module as koinModule

/**
 * Coordinator for Koin Dependency Injection.
 */
object KoinModules {

  /**
   * This is public on its own and is also the first entry in module's includes; its declarations
   * come from BaseModuleDefinition(2).
   */
  val baseModule: Module = koinModule(moduleDeclaration = BaseModuleDefinition(2))

  val module: Module = koinModule {
    // An included module's definitions become part of this module, so adding a module only needs a
    // new entry in this list.
    includes(
      baseModule,
      StoreModuleHolder.storeModule,
      StoreRealmModule.storeModule,
      ModuleHolder.module,
      FeatureModules.module,
      ModuleSet.module,
      SupportModules.module,
      ServiceModules.module,
      ConfigModules.module,
      CoreModule.coreModule,
      StoreModule.storeModule,
      WebContentModules.module,
      ModuleGroup.module,
      AppModules.appModule,
      DefinitionDefaults.defaultConfig,
      ModuleBundle.module
    )
  }
}
