/*
 * Describes one item to add to the shopping bag as a kotlinx serializable data class. The
 * class-level SerialName fixes its serial type name, and each property is read and written under
 * the capitalized key given beside it.
 */
package bag.addtobag

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only Quantity lacks a default, so decoding fails when it is absent; any other missing key leaves
 * its field null.
 */
@Serializable
@SerialName("totalplatform.agents.bag.models.api.addtobag.ShoppingBagAddItemRequest")
data class ShoppingBagAddItemRequest(
    @SerialName("ItemName")
    val itemName: String? = null,
    @SerialName("ItemNumber")
    val itemNumber: String? = null,
    @SerialName("OptionNumber")
    val optionNumber: String? = null,
    @SerialName("Quantity")
    val quantity: Int,
    @SerialName("Brand")
    val brand: String? = null,
    @SerialName("Department")
    val department: String? = null,
    @SerialName("ItemCategory")
    val itemCategory: String? = null,
    @SerialName("Price")
    val price: Double? = null,
    @SerialName("Chain")
    val chain: String? = null,
    @SerialName("LinkedItemNo")
    val linkedItemNo: String? = null,
    @SerialName("LinkedOptionNo")
    val linkedOptionNo: String? = null,
    @SerialName("OriginUrl")
    val originUrl: String? = null,
    @SerialName("SaleClearanceSofaImage")
    val saleClearanceSofaImage: String? = null,
)
