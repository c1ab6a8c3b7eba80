/*
 * Launches the item update with the stored index, quantity and texts in the given scope, returning
 * without waiting for it to finish.
 */
package agents.bag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WelraZoBagUpdateItemCoroutine(
	private val agent: WelraZoBagAgent,
	private val index: Int,
	private val quantity: Int,
	private val productCode: String,
	private val name: String,
	private val description: String
) {
	operator fun invoke(scope: CoroutineScope) {
		scope.launch { agent.updateItem(index, quantity, productCode, name, description) }
	}
}
