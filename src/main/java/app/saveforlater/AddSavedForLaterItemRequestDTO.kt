/*
 * Models a serializable request body of nine optional strings, each property mapped by SerialName
 * to a capitalized wire key.
 */
package app.saveforlater

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any subset can be built; the Json configuration decides whether
 * null defaults get encoded.
 */
@Serializable
data class AddSavedForLaterItemRequestDTO(
    @SerialName("ItemCategory")
    val itemCategory: String? = null,
    @SerialName("LinkedOptionNo")
    val linkedOptionNo: String? = null,
    @SerialName("LinkedItemNo")
    val linkedItemNo: String? = null,
    @SerialName("SizeDescription")
    val sizeDescription: String? = null,
    @SerialName("ItemDescription")
    val itemDescription: String? = null,
    @SerialName("ItemUrl")
    val itemUrl: String? = null,
    @SerialName("Chain")
    val chain: String? = null,
    @SerialName("ItemNumber")
    val itemNumber: String? = null,
    @SerialName("OptionCode")
    val optionCode: String? = null
)
