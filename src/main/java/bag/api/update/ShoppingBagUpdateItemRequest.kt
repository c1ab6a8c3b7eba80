/*
 * Serializable bag line-item update: lineItemId is written as lineItemID, and optionNumber
 * defaults to null.
 */
package bag.api.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.bag.models.api.update.ShoppingBagUpdateItemRequest")
public data class ShoppingBagUpdateItemRequest(
    @SerialName("lineItemID")
    val lineItemId: Int,
    val quantity: Int,
    val optionNumber: String? = null,
)
