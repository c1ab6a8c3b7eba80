/*
 * Mission tile keyed by plain property names: height and width are required, while missing fields
 * default to null.
 */
package navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.heronavigation.models.MissionItem")
data class MissionItem(
    val height: Int,
    val imageUrl: String? = null,
    val target: String? = null,
    val title: String? = null,
    val width: Int,
)
