/*
 * Forwards an item number and its selected flag unchanged to the change callback.
 */
package app.plp

class ItemNumberChangeAction(
    private val onItemNumberChanged: (String, Boolean) -> Unit,
) : (String, Boolean) -> Unit {

    override fun invoke(itemNumber: String, selected: Boolean) {
        onItemNumberChanged(itemNumber, selected)
    }
}
