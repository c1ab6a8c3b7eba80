/*
 * Starts the remove request in the caller's scope and returns at once without the job, so that
 * scope alone governs its failure and cancellation.
 */
package agents.bag

import bagactions.sendRequestWithFlagsDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WelraZoBagRemoveCoroutine(
	private val agent: WelraZoBagAgent,
	private val index: Int,
	private val productId: String,
	private val ignoreStock: Boolean,
	private val message: String,
	private val errorText: String
) {
	operator fun invoke(scope: CoroutineScope) {
		scope.launch { agent.sendRequestWithFlagsDefault(index, productId, ignoreStock, message = message, errorText = errorText) }
	}
}
