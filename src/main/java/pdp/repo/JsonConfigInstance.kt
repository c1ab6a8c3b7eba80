/*
 * Configures a kotlinx Json builder so that unknown keys are rejected. Lenient parsing, input
 * coercion, default encoding and NaN or Infinity values are all enabled.
 */
package pdp.repo

import kotlinx.serialization.json.JsonBuilder

public object JsonConfigInstance : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = false
        builder.coerceInputValues = true
        builder.encodeDefaults = true
        builder.isLenient = true
        builder.allowSpecialFloatingPointValues = true
    }
}
