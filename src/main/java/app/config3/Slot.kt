/*
 * Pairs a slot id and integer type with its date range.
 */
package app.config3

data class Slot(
    val slotID: Int,
    val dateRange: DateRange,
    val slotType: Int
)
