/*
 * Wraps a two-argument lambda as a function object and forwards each call unchanged.
 */
package app.plp

class ItemNumberCallback(
    val onItemNumber: (String, Boolean) -> Unit,
) : (String, Boolean) -> Unit {
    override fun invoke(itemNumber: String, selected: Boolean) {
        onItemNumber(itemNumber, selected)
    }
}
