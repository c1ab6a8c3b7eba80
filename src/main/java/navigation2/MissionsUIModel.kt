/*
 * Display model that holds a count, a column count and a mutable ArrayList of mission items.
 */
package navigation2

data class MissionsUIModel(
    val count: Int,
    val columnsCount: Int,
    val items: ArrayList<MissionUIItemModel>
)
