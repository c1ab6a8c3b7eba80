/*
 * Serializable record whose fields all have defaults, so keys missing from the input decode as
 * empty, zero or false.
 */
package plp.models.welrazo

import kotlinx.serialization.Serializable

@Serializable
data class FacetItem(
  val code: String = "",
  val count: Int = 0,
  val selected: Boolean = false,
  val title: String = "",
)
