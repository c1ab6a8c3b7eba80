/*
 * Error callback that passes the throwable's message to onError, using an empty string when the
 * message is null, then calls agent.showError.
 */
package agents.bag

class BagErrorHandler(private val onError: (errorText: String) -> Unit, private val agent: ShoppingBagAgent):(Throwable) -> Unit {

    override operator fun invoke(error: Throwable) {
        onError(error.message ?: "")
        agent.showError()
    }

}
