/*
 * Serializable sort option mapped from capitalized JSON keys; ApiUrl, DisplayName and Value are
 * required, while the string flags IsDefault and Selected fall back to "false" when missing.
 */
package app.lanrorio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.cat.SearchResultsSortBy")
data class SearchResultsSortBy(
    @SerialName("ApiUrl")
    val apiUrl: String,
    @SerialName("DisplayName")
    val displayName: String,
    @SerialName("IsDefault")
    val isDefault: String = "false",
    @SerialName("Selected")
    val selected: String = "false",
    @SerialName("Value")
    val value: String
)
