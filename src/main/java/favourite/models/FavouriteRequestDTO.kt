/*
 * Serializable favourite request holding only the item number and option code, under a fixed
 * serial type name.
 */
package favourite.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.melvavex.repository.models.FavouriteRequestDTO")
data class FavouriteRequestDTO(
    val itemNumber: String,
    val optionCode: String,
)
