/*
 * Places one CMS content block at an injection point; InjectionId, CmsContentBlockId and
 * PlacementId must be present on decode, while PrerenderClassNames defaults to an empty list.
 */
package app.shoppingbag.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.bag.models.api.shoppingbag.ShoppingBagCmsContentPlacement")
data class ShoppingBagCmsContentPlacement(
    @SerialName("InjectionId")
    val injectionId: String,
    @SerialName("CmsContentBlockId")
    val cmsContentBlockId: String,
    @SerialName("PrerenderClassNames")
    val prerenderClassNames: List<String> = emptyList(),
    @SerialName("PlacementId")
    val placementId: Int
)
