/*
 * Configures Json for fetchSearchPageRetry with lenient syntax, ignored unknown keys, defaults for
 * bad or null input, and structured map keys allowed.
 */
package app.plp.data

import kotlinx.serialization.json.JsonBuilder

/**
 * Lenient Json configuration used by [SearchApiRepository.fetchSearchPageRetry].
 */
object JsonConfigTwo : (JsonBuilder) -> Unit {
  override fun invoke(builder: JsonBuilder) {
    builder.prettyPrint = false
    builder.isLenient = true
    builder.ignoreUnknownKeys = true
    builder.coerceInputValues = true
    builder.allowStructuredMapKeys = true
  }
}
