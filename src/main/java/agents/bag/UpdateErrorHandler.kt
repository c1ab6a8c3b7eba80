/*
 * On an update failure, calls agent.showMessage with the localized bag-update error and a
 * localized try-again action whose RetryLambda carries the same product id, quantity and SKU.
 */
package agents.bag

import app.snackbar.SnackbarType

class UpdateErrorHandler(
    private val agent: ShoppingBagAgent,
    private val productId: Int,
    private val quantity: Int,
    private val sku: String
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        val message = agent.stringProvider.getString(uk.co.welnevio.android.R.string.error_updating_bag)
        val actionLabel = agent.stringProvider.getString(uk.co.welnevio.android.R.string.try_again_text)
        agent.showMessage(message, SnackbarType.ERROR, actionLabel, RetryLambda(agent, productId, quantity, sku))
    }
}
