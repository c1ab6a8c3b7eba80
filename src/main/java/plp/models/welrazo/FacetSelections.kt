/*
 * Serializable group name with a list of strings; a missing list decodes as an empty list.
 */
package plp.models.welrazo

import kotlinx.serialization.Serializable

@Serializable
data class FacetSelections(
  val group: String = "",
  val values: List<String> = listOf(),
)
