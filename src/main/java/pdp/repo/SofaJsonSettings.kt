/*
 * JSON options for SOFA content decoding: unknown keys fail, lenient input is accepted.
 */
package pdp.repo

import kotlinx.serialization.json.JsonBuilder

internal val SofaJsonSettings: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = false
    isLenient = true
    encodeDefaults = true
    coerceInputValues = true
    explicitNulls = true
}
