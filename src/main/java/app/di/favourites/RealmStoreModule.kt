package app.di.favourites

import app.allaro.WelraZoBagMapper

/**
 * Registers a WelraZoBagMapper singleton, then declares the storeRealm scope filled by
 * FavouriteScopeModule.
 */
class RealmStoreModule : (z20.a_2) -> Unit {
    override fun invoke(realmModule: z20.a_2) {
        val definition = v20.a_2(
            d30.c_2.e,
            WelraZoBagMapper::class,
            null,
            StoreFactory(),
            v20.c_2.Singleton,
        )
        realmModule.b(x20.f_2(definition))

        realmModule.d(c30.b_2("storeRealm"), FavouriteScopeModule())
    }
}
