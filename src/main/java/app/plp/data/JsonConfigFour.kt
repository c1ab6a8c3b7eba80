/*
 * Configures Json for fetchFromRelative with lenient syntax, ignored unknown keys, defaults for
 * invalid or null input, and structured map keys.
 */
package app.plp.data

import kotlinx.serialization.json.JsonBuilder

/**
 * Lenient Json configuration used by [CatApiRepository.fetchFromRelative].
 */
object JsonConfigFour : (JsonBuilder) -> Unit {
  override fun invoke(builder: JsonBuilder) {
    builder.prettyPrint = false
    builder.isLenient = true
    builder.ignoreUnknownKeys = true
    builder.coerceInputValues = true
    builder.allowStructuredMapKeys = true
  }
}
