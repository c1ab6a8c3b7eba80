/*
 * Immutable record for one mission tile shown in the UI; target may be null.
 */
package navigation2

data class MissionUIItemModel(
    val imageUrl: String,
    val title: String,
    val target: String?
)
