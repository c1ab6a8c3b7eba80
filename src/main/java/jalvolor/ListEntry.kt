/*
 * A list row is either a Section holding a string or an Item wrapping a ValueState.
 */
package jalvolor

sealed class ListEntry {
    data class Section(val value: String) : ListEntry()
    data class Item(val brand: ValueState) : ListEntry()
}
