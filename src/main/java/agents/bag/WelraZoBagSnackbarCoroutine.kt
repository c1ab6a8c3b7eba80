/*
 * Passes the stored message, type, action label and callback to the agent's analytics snackbar
 * call, suspending until that call returns.
 */
package agents.bag

import app.snackbar.SnackbarType

class WelraZoBagSnackbarCoroutine(
	private val agent: WelraZoBagAgent,
	private val message: String,
	private val snackbarType: SnackbarType,
	private val actionLabel: String,
	private val onAction: () -> Unit
) {
	suspend operator fun invoke() {
		agent.analytics.showSnackbar(message, snackbarType = snackbarType, actionLabel = actionLabel, onAction = onAction)
	}
}
