/*
 * Holds one product entry of a menu group, read from capitalized keys; it shares the MenuGroupId
 * key with MenuGroup.
 */
package navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key must be present; Tags is one string.
 */
@Serializable
@SerialName("totalplatform.core.heronavigation.models.MenuGroupItem")
data class MenuGroupItem(
    @SerialName("MenuGroupItemId") val menuGroupItemID: Int,
    @SerialName("Title") val title: String,
    @SerialName("MenuGroupId") val menuGroupID: Int,
    @SerialName("Tags") val tags: String,
    @SerialName("Link") val link: String
)
