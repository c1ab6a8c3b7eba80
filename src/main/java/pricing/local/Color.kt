/*
 * Describes a selectable colour option whose Choice id is its item number.
 */
package pricing.local

import app.compose.Choice

data class Color(
    val itemNumber: String,
    val imageUrl: String?,
    val inStock: Boolean,
    val isEnabled: Boolean,
    val name: String
) : Choice {
    override val id: String = itemNumber
}
