/*
 * Applies relaxed decoding and compact encoding settings to a Json builder.
 */
package app.bag.repository

import kotlinx.serialization.json.JsonBuilder

object JsonConfig5 : Function1<JsonBuilder, Unit> {
    override fun invoke(jsonBuilder: JsonBuilder) {
        jsonBuilder.encodeDefaults = false
        jsonBuilder.allowStructuredMapKeys = true
        jsonBuilder.isLenient = true
        jsonBuilder.ignoreUnknownKeys = true
        // Decoding also accepts the alternative names declared with @JsonNames.
        jsonBuilder.useAlternativeNames = true
    }
}
