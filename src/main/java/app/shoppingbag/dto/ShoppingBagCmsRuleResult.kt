/*
 * Carries one rule's name and whether it was met, as serializable data.
 */
package app.shoppingbag.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.bag.models.api.shoppingbag.ShoppingBagCmsRuleResult")
data class ShoppingBagCmsRuleResult(
    @SerialName("Item1")
    val ruleName: String,
    @SerialName("Item2")
    val isMet: Boolean
)
