package app.state2

import additional.AdditionalModule
import app.di4.AppModuleHolder
import appmodules.AppModules
import base.BaseModule
import app.snackbar.modules.CloseButtonModule
import common.CommonModule
import app.di17.AppConfig
import extra.ExtraModule
import moremodules.AppModules2
import shared.SharedModule
import app.di14.StorageModule
import store.getStoreModule
import app.di16.ScopeDefinitions

/**
 * Kind 0 returns its argument unchanged. Every other kind casts the argument to org.koin.core.module.Module, so any
 * other argument type throws ClassCastException.
 */
class ModuleConfigurer(val kind: Int) : (Any?) -> Any? {
    // Kind 0 hands its argument back unchanged; any other kind fills in the module it receives
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> p1
        else -> {
            val r: org.koin.core.module.Module = p1 as org.koin.core.module.Module
            val modules = r.e
            // Modules are appended in this fixed order. The r.d call sits between the store module
            // and the close-button module.
            modules.addAll(arrayOf(StorageModule.module))
            modules.addAll(arrayOf(AppModuleHolder.module))
            modules.addAll(arrayOf(BaseModule.module))
            modules.addAll(arrayOf(CommonModule.module))
            modules.addAll(arrayOf(AppModules.getKoinModule()))
            modules.addAll(arrayOf(getStoreModule()))
            r.d(c30.b_2("storeRealm"), ScopeDefinitions())
            modules.addAll(arrayOf(CloseButtonModule.getDefinition()))
            modules.addAll(arrayOf(AppModules2.getModules()))
            modules.addAll(arrayOf(SharedModule.module))
            modules.addAll(arrayOf(AppConfig.getSettings()))
            modules.addAll(arrayOf(ExtraModule.module))
            modules.addAll(arrayOf(AdditionalModule.module))
            // Non-zero kinds return Unit, not the filled argument.
            Unit
        }
    }
}
