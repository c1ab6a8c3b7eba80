/*
 * Serializable holder for a single title string, which decodes as empty when absent.
 */
package plp.models.welrazo

import kotlinx.serialization.Serializable

@Serializable
data class Filter(
  val title: String = "",
)
