package app.countrydata

import kotlinx.serialization.json.JsonBuilder

/**
 * Single shared instance, passed as builderAction when decoding server responses.
 */
public object StrictJsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(configuration: JsonBuilder) {
        configuration.a = false
        configuration.e = true
        configuration.d = true
        configuration.c = true
        configuration.j = true
    }
}
