/*
 * Describes one named search filter with its options. UseSerializers makes FilterOptionSerializer
 * handle each FilterOption in filterOptions. All four keys are required when decoding.
 */
@file:kotlinx.serialization.UseSerializers(FilterOptionSerializer::class)
package app.lanrorio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchFilter(
    @SerialName("BaseUrl")
    val baseUrl: String,
    @SerialName("DisplayName")
    val displayName: String,
    @SerialName("FilterOptions")
    val filterOptions: List<FilterOption>,
    @SerialName("Name")
    val name: String
) {
    companion object
}
