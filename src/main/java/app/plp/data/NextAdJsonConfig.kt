/*
 * Lenient Json settings used by NextAdPlpRepository: unknown keys are ignored, alternative names
 * are accepted and defaults are omitted.
 */
package app.plp.data

import kotlinx.serialization.json.JsonBuilder

val NextAdJsonConfig: JsonBuilder.() -> Unit = {
    encodeDefaults = false
    allowStructuredMapKeys = true
    isLenient = true
    ignoreUnknownKeys = true
    useAlternativeNames = true
}
