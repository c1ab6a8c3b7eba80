/*
 * Strict JSON settings skipping unknown keys, writing nulls and defaults.
 */
package jalnelia

import kotlinx.serialization.json.JsonBuilder

internal val JsonConfig = fun JsonBuilder.() {
    isLenient = false
    ignoreUnknownKeys = true
    explicitNulls = true
    encodeDefaults = true
    prettyPrint = true
}
