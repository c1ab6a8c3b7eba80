/*
 * Forwards an item number and its selected flag unchanged to the toggle callback.
 */
package app.plp

class ItemNumberToggleAction(
    private val onItemNumberToggled: (String, Boolean) -> Unit,
) : (String, Boolean) -> Unit {

    override fun invoke(itemNumber: String, selected: Boolean) {
        onItemNumberToggled(itemNumber, selected)
    }
}
