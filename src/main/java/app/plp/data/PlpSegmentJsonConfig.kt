/*
 * Json settings that ignore unknown keys, accept alternative names and omit defaults when
 * encoding.
 */
package app.plp.data

import kotlinx.serialization.json.JsonBuilder

val PlpSegmentJsonConfig: JsonBuilder.() -> Unit = {
    encodeDefaults = false
    allowStructuredMapKeys = true
    isLenient = true
    ignoreUnknownKeys = true
    useAlternativeNames = true
}
