/*
 * Configures a Json builder to accept lenient syntax, unknown keys, alternative names and
 * structured map keys, and to skip defaults when encoding.
 */
package app.countrydata

import kotlinx.serialization.json.JsonBuilder

public object StrictJsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(configuration: JsonBuilder) {
        configuration.encodeDefaults = false
        configuration.allowStructuredMapKeys = true
        configuration.isLenient = true
        configuration.ignoreUnknownKeys = true
        configuration.useAlternativeNames = true
    }
}
