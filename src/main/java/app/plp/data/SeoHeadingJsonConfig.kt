/*
 * Json settings that decode loosely, ignoring unknown keys and accepting alternative field names.
 */
package app.plp.data

import kotlinx.serialization.json.JsonBuilder

val SeoHeadingJsonConfig: JsonBuilder.() -> Unit = {
    encodeDefaults = false
    allowStructuredMapKeys = true
    isLenient = true
    ignoreUnknownKeys = true
    useAlternativeNames = true
}
