/*
 * Pairs a Value with an HTMLKey; both lack defaults, so decoding fails if either key is absent.
 */
package app.shoppingbag.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.bag.models.api.shoppingbag.ShoppingBagCmsBannerVariables")
data class ShoppingBagCmsBannerVariables(
    @SerialName("Value")
    val value: String,
    @SerialName("HTMLKey")
    val htmlKey: String
)
