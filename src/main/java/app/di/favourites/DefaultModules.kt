package app.di.favourites

object DefaultModules {
    /**
     * Built on first access to DefaultModules, with RealmStoreModule's definitions applied.
     */
    val defaultModule: z20.a_2 = z20.a_2(0).apply {
        RealmStoreModule().invoke(this)
    }
}
