/*
 * Configures a Json builder for tolerant decoding and compact encoding.
 */
package app.bag.repository

import kotlinx.serialization.json.JsonBuilder

object JsonConfig1 : Function1<JsonBuilder, Unit> {
    override fun invoke(jsonBuilder: JsonBuilder) {
        // Properties equal to their defaults are left out of output.
        jsonBuilder.encodeDefaults = false
        // Maps with non-primitive keys are encoded as flat arrays of alternating keys and values.
        jsonBuilder.allowStructuredMapKeys = true
        jsonBuilder.isLenient = true
        jsonBuilder.ignoreUnknownKeys = true
        jsonBuilder.useAlternativeNames = true
    }
}
