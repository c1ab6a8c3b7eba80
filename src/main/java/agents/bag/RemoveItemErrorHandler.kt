/*
 * Failure handler for removing a bag item: shows an error snackbar with a try-again action, an
 * AddItemCallAction built from the stored agent, item id, SKU and showRetry flag.
 */
package agents.bag

import app.snackbar.SnackbarType
import uk.co.welnevio.android.R

class RemoveItemErrorHandler(
    private val agent: ShoppingBagAgent,
    private val itemId: Int,
    private val sku: String,
    private val showRetry: Boolean
) : (Throwable) -> Unit {

    /**
     * The throwable is never inspected, so every failure shows the same localised error text.
     */
    override operator fun invoke(throwable: Throwable) {
        val stringProvider = agent.stringProvider
        agent.showMessage(
            stringProvider.getString(R.string.error_removing_from_bag),
            SnackbarType.ERROR,
            stringProvider.getString(R.string.try_again_text),
            AddItemCallAction(
                agent,
                itemId,
                sku,
                showRetry
            )
        )
    }

}
