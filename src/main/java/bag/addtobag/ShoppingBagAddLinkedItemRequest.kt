/*
 * Pairs a nested bag item request with linked item data; here the JSON keys are the plain property
 * names.
 */
package bag.addtobag

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only isDiscount may be omitted when decoding; it then defaults to false, and every other missing
 * key makes decoding fail.
 */
@Serializable
@SerialName("totalplatform.agents.bag.models.api.addtobag.ShoppingBagAddLinkedItemRequest")
data class ShoppingBagAddLinkedItemRequest(
    val itemId: Int,
    val itemNumber: String,
    val itemUrl: String,
    val linkedItemNo: String,
    val linkedOptionNo: String,
    val optionCode: String,
    val price: Double,
    val isDiscount: Boolean = false,
    val bagItem: ShoppingBagAddItemRequest,
)
