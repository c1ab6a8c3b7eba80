package app.di.favourites

object StoreModules {
    /**
     * Declares the storeRealm scope, filled by ShareScopeModule, on first access.
     */
    val storeModule: z20.a_2 = z20.a_2(0).apply {
        d(c30.b_2("storeRealm"), ShareScopeModule())
    }
}
