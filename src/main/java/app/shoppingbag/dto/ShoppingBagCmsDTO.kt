/*
 * Carries the bag's CMS data: content placements and banner variables, which default to empty
 * lists, plus banner and fragment ids, visibility flags and a total.
 */
package app.shoppingbag.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property other than the two lists lacks a default, so decoding throws if any of those keys
 * is missing, VisibilityResult included.
 */
@Serializable
@SerialName("totalplatform.agents.bag.models.api.shoppingbag.ShoppingBagCmsDTO")
data class ShoppingBagCmsDTO(
    @SerialName("Placements")
    val placements: List<ShoppingBagCmsContentPlacement> = emptyList(),
    @SerialName("BannerId")
    val bannerId: String,
    @SerialName("BannerVariables")
    val bannerVariables: List<ShoppingBagCmsBannerVariables> = emptyList(),
    @SerialName("FragmentId")
    val fragmentId: String,
    @SerialName("UserMasId")
    val userMasId: String,
    @SerialName("NewTotalWithoutExcludedItems")
    val newTotalWithoutExcludedItems: Double,
    @SerialName("NextUnlimitedHandled")
    val nextUnlimitedHandled: Boolean,
    @SerialName("Visible")
    val visible: Boolean,
    @SerialName("VisibilityResult")
    val visibilityResult: ShoppingBagCmsVisibilityResult
)
