/*
 * Holds one menu group for kotlinx.serialization. Capitalized keys such as MenuGroupId map onto
 * camelCase properties, and its MenuGroupItem entries nest under Products.
 */
package navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only Image may be absent when decoding, and it then becomes null.
 */
@Serializable
@SerialName("totalplatform.core.heronavigation.models.MenuGroup")
data class MenuGroup(
    @SerialName("MenuGroupId")
    val menuGroupID: Int,
    @SerialName("Title")
    val title: String,
    @SerialName("IconPath") val iconPath: String,
    @SerialName("Image") val image: String? = null,
    @SerialName("MenuId") val menuID: Int,
    @SerialName("Products") val products: List<MenuGroupItem>
)
