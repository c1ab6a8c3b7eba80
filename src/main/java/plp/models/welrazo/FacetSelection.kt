/*
 * Serializable pair of strings; a missing key or value decodes as an empty string.
 */
package plp.models.welrazo

import kotlinx.serialization.Serializable

@Serializable
data class FacetSelection(
	val key: String = "",
	val value: String = "",
)
