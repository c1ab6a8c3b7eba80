/*
 * Json settings that tolerate lenient input, alternative names and unknown keys, and omit
 * defaults.
 */
package app.plp.data

import kotlinx.serialization.json.JsonBuilder

val PlpItemsJsonConfig: JsonBuilder.() -> Unit = {
    encodeDefaults = false
    allowStructuredMapKeys = true
    isLenient = true
    ignoreUnknownKeys = true
    useAlternativeNames = true
}
