/*
 * Describes a serialisable item tree node: title and target are required, other fields default to
 * null, and items nests children recursively.
 */
package navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.heronavigation.models.PersonalisedItem")
data class PersonalisedItem(
    val title: String,
    val type: String? = null,
    val excludeFrom: List<String>? = null,
    val target: String,
    val viewType: String? = null,
    val items: List<PersonalisedItem>? = null,
)
