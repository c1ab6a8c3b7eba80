package app.storefront.di

object StoreModules {

    /**
     * Built once, on first access to StoreModules. RealmModule runs at that moment.
     */
    val storeModule: z20.a_2 = z20.a_2(0).also { RealmModule().invoke(it) }

}
