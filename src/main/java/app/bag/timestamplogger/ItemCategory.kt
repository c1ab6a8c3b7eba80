/*
 * Named categories whose entries all share one tag, linked tag and removal time.
 */
package app.bag.timestamplogger

enum class ItemCategory(val category: String) {
    FLOWER("Flowers"),
    PLANT("Plants");

    val tag: String = "FlowersTag"
    val linkedItemTag: String = "NEXTFLOWERSNOCARD"
    val removalTime: Long = 30 * 60 * 1000L // 30 minutes
}
