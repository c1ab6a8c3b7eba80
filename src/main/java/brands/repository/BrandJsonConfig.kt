/*
 * Configures a kotlinx Json builder to accept lenient, partial input with unknown keys and values
 * coerced to defaults.
 */
package brands.repository

import kotlinx.serialization.json.JsonBuilder

object BrandJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.explicitNulls = false
        builder.coerceInputValues = true
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
        builder.allowStructuredMapKeys = true
    }
}
