/*
 * Pairs a visibility flag with the rule results behind it, as serializable data.
 */
package app.shoppingbag.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.bag.models.api.shoppingbag.ShoppingBagCmsVisibilityResult")
data class ShoppingBagCmsVisibilityResult(
    @SerialName("IsVisible")
    val isVisible: Boolean,
    @SerialName("RuleResults")
    val ruleResults: List<ShoppingBagCmsRuleResult> = emptyList()
)
