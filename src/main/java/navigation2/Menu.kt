/*
 * Serializable menu holding its title, link, search tag and groups.
 */
package navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property reads a capitalized key such as MenuId or Title.
 */
@Serializable
data class Menu(
    @SerialName("MenuId")
    val menuID: Int,
    @SerialName("Title")
    val title: String,
    @SerialName("Link")
    val link: String,
    @SerialName("MenuGroups")
    val menuGroups: List<MenuGroup>,
    @SerialName("SearchTag")
    val searchTag: String
)
