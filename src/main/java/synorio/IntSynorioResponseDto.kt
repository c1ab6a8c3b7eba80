/*
 * Wraps the "recs" array, each entry decoded through ProductSerializer.
 */
package synorio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IntSynorioResponseDto(
    @SerialName("recs")
    val recommendations: List<Product>
)
