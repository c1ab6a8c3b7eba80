/*
 * Serializable tree node whose items hold further SecondaryItem values; every field defaults to
 * null, so an empty JSON object decodes.
 */
package navigation2

import kotlinx.serialization.Serializable

@Serializable
data class SecondaryItem(
    val icons: List<Icon>? = null,
    val items: List<SecondaryItem>? = null,
    val originalLinkType: String? = null,
    val target: String? = null,
    val title: String? = null,
    val type: String? = null,
    val missions: Missions? = null
)
