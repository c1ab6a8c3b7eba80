/*
 * Sets up a kotlinx.serialization Json builder to accept lenient input, unknown keys and coercible
 * values, and to omit nulls when encoding.
 */
package app.countrydata

import kotlinx.serialization.json.JsonBuilder

object JsonConfigurer2 : Function1<JsonBuilder, Unit> {
    override fun invoke(builder: JsonBuilder) {
        builder.explicitNulls = false
        builder.isLenient = true
        builder.coerceInputValues = true
        builder.ignoreUnknownKeys = true
        builder.allowStructuredMapKeys = true
    }
}
