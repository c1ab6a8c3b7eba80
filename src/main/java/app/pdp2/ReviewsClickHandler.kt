/*
 * Runs preAction, then hands the stored Reviews argument to postAction; postAction is skipped if
 * preAction throws.
 */
package app.pdp2

import app.pdp.state.PdpState

class ReviewsClickHandler(
    private val preAction: () -> Unit,
    private val postAction: (PdpState.Reviews) -> Unit,
    private val argument: PdpState.Reviews
) : () -> Unit {

    override fun invoke() {
        preAction()
        postAction(argument)
    }

}
