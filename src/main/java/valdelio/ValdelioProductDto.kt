/*
 * Serializable product with a required Id, while Name and ReviewStatistics default to null when
 * missing from the JSON.
 */
package valdelio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValdelioProductDto(
    @SerialName("Id")
    val id: String,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("ReviewStatistics")
    val reviewStatistics: ValdelioReviewStatisticsDto? = null
)
