/*
 * Configures a kotlinx JsonBuilder to omit default values when encoding, allow structured map
 * keys, parse leniently, ignore unknown keys and accept alternative names.
 */
package agents.melvavex.remote

class FavouriteJsonConfig : Function1<kotlinx.serialization.json.JsonBuilder, Unit> {
    override fun invoke(json: kotlinx.serialization.json.JsonBuilder) {
        json.encodeDefaults = false
        json.allowStructuredMapKeys = true
        json.isLenient = true
        json.ignoreUnknownKeys = true
        json.useAlternativeNames = true
    }

    companion object {
         val instance: Function1<kotlinx.serialization.json.JsonBuilder, Unit> = FavouriteJsonConfig()
    }
}
