/*
 * On a failed item update, launches an error snackbar in GlobalScope whose "Try Again" action is
 * an ItemUpdateRetryAction built from the same product id, quantity, SKU, image URL and
 * description.
 */
package agents.bag

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.snackbar.SnackbarType

class ItemUpdateErrorHandler(
    private val agent: WelraZoBagAgent,
    private val productId: Int,
    private val quantity: Int,
    private val sku: String,
    private val imageUrl: String,
    private val description: String
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        val retry = ItemUpdateRetryAction(agent, productId, quantity, sku, imageUrl, description)
        GlobalScope.launch(
            block = ErrorSnackbarLambda(
                agent,
                "ERROR - Item could not be updated",
                SnackbarType.ERROR,
                "Try Again",
                retry
            )
        )
    }
}
