/*
 * Describes a selectable style with stock, enabled and bundle flags plus its tradable items. Its
 * Choice id is read from styleNumber on each access.
 */
package pricing.local

import app.compose.Choice

data class Coord(
    val styleNumber: String,
    val category: String,
    val isInStock: Boolean,
    val isEnabled: Boolean,
    val isBundle: Boolean,
    val tradableItems: List<Item>
) : Choice {
    override val id: String
        get() = styleNumber
}
