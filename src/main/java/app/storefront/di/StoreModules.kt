/*
 * Builds the store Koin module once, through RealmModule.
 */
package app.storefront.di

object StoreModules {

    val storeModule: org.koin.core.module.Module = org.koin.core.module.Module(0).also { RealmModule().invoke(it) }

}
