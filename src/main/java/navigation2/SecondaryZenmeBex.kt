/*
 * Serializable group of SecondaryZenmeBexItem entries in which items and title must be present and
 * target is optional.
 */
package navigation2

import kotlinx.serialization.Serializable

@Serializable
data class SecondaryZenmeBex(
    val items: List<SecondaryZenmeBexItem>,
    val target: String? = null,
    val title: String
)
