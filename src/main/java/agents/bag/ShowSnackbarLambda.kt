/*
 * Suspend lambda that shows a snackbar through the agent's snackbar agent with the stored label,
 * type and variant, attaching block as the action and passing null for the remaining parameters.
 */
package agents.bag

import kotlinx.coroutines.CoroutineScope
import app.snackbar.SnackbarType

class ShowSnackbarLambda(
    private val agent: ShoppingBagAgent,
    private val label: String,
    private val duration: SnackbarType,
    private val variant: String,
    private val block: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        agent.snackbarAgent.showSnackbar(label, duration, null, variant, null, null, block, null)
    }
}
