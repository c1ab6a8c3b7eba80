/*
 * The same Json settings as AppJsonConfig, used when decoding product responses.
 */
package app.productdata

import kotlinx.serialization.json.JsonBuilder

val JsonConfig: (JsonBuilder) -> Unit = {
    it.ignoreUnknownKeys = false
    it.coerceInputValues = true
    it.encodeDefaults = true
    it.isLenient = true
    it.allowSpecialFloatingPointValues = true
}
