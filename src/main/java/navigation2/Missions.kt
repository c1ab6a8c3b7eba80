/*
 * Serializable mission group in which items and noOfColumns must be present, while categoryLink
 * and title default to null.
 */
package navigation2

import kotlinx.serialization.Serializable

@Serializable
data class Missions(
    val categoryLink: CategoryLink? = null,
    val items: List<MissionItem>,

    val noOfColumns:Int,
    val title: String? = null
)
