/*
 * Serializable per-page option read from capitalized JSON keys; IsDefault and Selected are
 * strings, not booleans, and default to "false" when absent.
 */
package app.lanrorio

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("totalplatform.features.plp.models.cat.SearchResultsPerPage")
data class SearchResultsPerPage(
    @SerialName("DisplayName")
    val displayName: String,
    @SerialName("IsDefault")
    val isDefault: String = "false",
    @SerialName("Selected")
    val selected: String = "false",
    @SerialName("Value")
    val value: String
)
