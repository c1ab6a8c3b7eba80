/*
 * Keeps one Koin module, built once when the object is first used, for loading into Koin.
 */
package nextpay.di

import app.actions2.ScopeModuleInit
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier

object StoreModuleHolder {

    /** Module declaring the "storeRealm" scope. */
    val storeModule: Module = Module(false).apply {
        scope(StringQualifier("storeRealm"), ScopeModuleInit(1))
    }
}
