/*
 * When enabled, finds the bag item whose itemNumber equals the request name and passes it to
 * agent.replaceItem together with the first free gift the agent does not already hold; if nothing
 * matches, an error is shown instead.
 */
package agents.bag

import app.shoppingbag.dto.ShoppingBagDTO
import bagrequests.BagItemRequest
import app.snackbar.SnackbarType

class UpdateBagAction(
    private val enabled: Boolean,
    private val agent: WelraZoBagAgent,
    private val item: BagItemRequest,
    private val bagItems: Result<ShoppingBagDTO>
) : Function0<Unit> {
    override fun invoke() {
        if (enabled) {
            val targetName = item.name
            // A failed result becomes an empty list, so no item can match and the error path runs.
            val items = bagItems.map { it.bag.items }.getOrNull() ?: emptyList()

            val foundItem = items.firstOrNull { it.itemNumber == targetName }

            // Free gift items that the agent does not hold yet
            val missingItems = items.filter { item ->
                item.isFreeGiftItem && !agent.items.map { it.itemNumber }.contains(item.itemNumber)
            }

            if (foundItem == null) {
                agent.showError("ERROR", SnackbarType.ERROR)
                return
            }

            // The free-gift check above reads the previous agent.items, so this overwrite has to
            // come after it.
            agent.items = items
            agent.replaceItem(foundItem, missingItems.firstOrNull())
        }
    }
}
