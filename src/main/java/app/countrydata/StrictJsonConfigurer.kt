package app.countrydata

import kotlinx.serialization.json.JsonBuilder

/**
 * Single shared instance, passed as builderAction when decoding server responses.
 */
public object StrictJsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(configuration: JsonBuilder) {
        configuration.explicitNulls = false
        configuration.isLenient = true
        configuration.ignoreUnknownKeys = true
        configuration.coerceInputValues = true
        configuration.allowStructuredMapKeys = true
    }
}
