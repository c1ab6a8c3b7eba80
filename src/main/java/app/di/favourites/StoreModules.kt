/*
 * Builds a Koin module whose storeRealm scope gets ShareScopeModule's definitions.
 */
package app.di.favourites

object StoreModules {
    val storeModule: org.koin.core.module.Module = org.koin.core.module.Module(0).apply {
        d(c30.b_2("storeRealm"), ShareScopeModule())
    }
}
