/*
 * Forwards each item number unchanged to the wrapped click callback.
 */
package dialogs

class ItemNumberClickHandler(
    private val onItemClick: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(itemNumber: String) {
        onItemClick(itemNumber)
    }
}
