/*
 * Json settings that skip unknown keys, accept alternative names and loosely formatted input.
 */
package app.plp.data

import kotlinx.serialization.json.JsonBuilder

val PlpItemNumbersJsonConfig: JsonBuilder.() -> Unit = {
    encodeDefaults = false
    allowStructuredMapKeys = true
    isLenient = true
    ignoreUnknownKeys = true
    useAlternativeNames = true
}
