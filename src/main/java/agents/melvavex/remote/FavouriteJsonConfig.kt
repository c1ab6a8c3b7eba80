package agents.melvavex.remote

/**
 * Same flag values as RemoteJsonConfig and StyleJsonConfig; one shared instance.
 */
class FavouriteJsonConfig : Function1<n10.g_2, Unit> {
    override fun invoke(json: n10.g_2) {
        json.a = false
        json.e = true
        json.d = true
        json.c = true
        json.j = true
    }

    companion object {
         val instance: Function1<n10.g_2, Unit> = FavouriteJsonConfig()
    }
}
