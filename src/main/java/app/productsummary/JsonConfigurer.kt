/*
 * Shared JSON settings that omit defaults when encoding and accept lenient, unknown-keyed input.
 */
package app.productsummary

import kotlinx.serialization.json.JsonBuilder

internal val jsonBuilder: JsonBuilder.() -> Unit = {
    encodeDefaults = false
    allowStructuredMapKeys = true
    isLenient = true
    ignoreUnknownKeys = true
    useAlternativeNames = true
}
