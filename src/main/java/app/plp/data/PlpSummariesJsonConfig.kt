/*
 * Json settings allowing lenient input, structured map keys and unknown keys, and leaving out
 * defaults.
 */
package app.plp.data

import kotlinx.serialization.json.JsonBuilder

val PlpSummariesJsonConfig: JsonBuilder.() -> Unit = {
    encodeDefaults = false
    allowStructuredMapKeys = true
    isLenient = true
    ignoreUnknownKeys = true
    useAlternativeNames = true
}
