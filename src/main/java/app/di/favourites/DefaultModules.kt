/*
 * Creates the default Koin module by running RealmStoreModule against a new Module.
 */
package app.di.favourites

object DefaultModules {
    val defaultModule: org.koin.core.module.Module = org.koin.core.module.Module(0).apply {
        RealmStoreModule().invoke(this)
    }
}
