/*
 * Describes a selectable fit and its colours, using its item number as the Choice id.
 */
package pricing.local

import app.compose.Choice

data class Fit(
    val itemNumber: String,
    val inStock: Boolean,
    val colors: List<String>,
    val name: String
) : Choice {
    override val id: String = itemNumber
}
