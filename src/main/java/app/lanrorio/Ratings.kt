/*
 * Decodes a JSON object whose only key, AverageOverallRating, is required and kept as a string.
 */
package app.lanrorio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.cat.Ratings")
data class Ratings(
    @SerialName("AverageOverallRating")
    val averageOverallRating: String
)
