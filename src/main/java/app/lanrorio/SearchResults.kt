/*
 * Holds result items with the base URLs decoded beside them. All four keys are required, so any
 * missing one fails decoding.
 */
package app.lanrorio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchResults(
    @SerialName("BaseUrl")
    val baseUrl: String,
    @SerialName("Items")
    val items: List<Item>,
    @SerialName("SearchImageBaseUrl")
    val searchImageBaseUrl: String,
    @SerialName("StudioShotBaseUrl")
    val studioShotBaseUrl: String
) {
    companion object
}
