/*
 * Value type pairing display text and a value with a selection flag.
 */
package app.sort

data class SortOption (
    val text: String,
    val value: String,
    val isSelected: Boolean
)
