/*
 * Top-level decoded payload pairing brand categories with brand directory entries, both required
 * lists.
 */
package jalvolor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JalvoLorDTO(
    @SerialName("BrandCategory") val brandCategory: List<BrandCategoryDTO>,

    @SerialName("BrandDirectory") val brandDirectory: List<BrandDirectoryDTO>,
)
