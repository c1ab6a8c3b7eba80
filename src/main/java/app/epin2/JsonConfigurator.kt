/*
 * Configures the lenient Json instance that EPinRepositoryImpl uses to decode response bodies,
 * applied through Json(builderAction = ...).
 */
package app.epin2

import kotlinx.serialization.json.JsonBuilder

object JsonConfigurator : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.explicitNulls = false
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
        builder.coerceInputValues = true
        builder.encodeDefaults = true
    }
}
