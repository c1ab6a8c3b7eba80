/*
 * On a failed item removal, launches an error snackbar in GlobalScope whose "Try Again" action is
 * a RemoveItemRetryAction built from the same position, item id, notify flag and labels, so a
 * retry repeats the original request.
 */
package agents.bag

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.snackbar.SnackbarType

class ItemRemoveErrorHandler(
    private val agent: WelraZoBagAgent,
    private val position: Int,
    private val itemId: String,
    private val notify: Boolean,
    private val primaryLabel: String,
    private val secondaryLabel: String
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        val retry = RemoveItemRetryAction(agent, position, itemId, notify, primaryLabel, secondaryLabel)
        GlobalScope.launch(
            block = ErrorSnackbarLambda(
                agent,
                "ERROR - Item could not be removed",
                SnackbarType.ERROR,
                "Try Again",
                retry
            )
        )
    }
}
