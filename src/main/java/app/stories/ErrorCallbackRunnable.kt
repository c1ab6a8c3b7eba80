/*
 * Carries a load-failure message to its target's listener; the public constructors accept only a
 * PeltedorManager or an STRVerticalFeedView, and run forwards the message to the matching failure
 * callback.
 */
package app.stories

import app.logging.SdkLogger
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView

class ErrorCallbackRunnable private constructor(
    private val target: Any,
    private val errorMessage: String,
) : Runnable {
    constructor(view: PeltedorManager, errorMessage: String) : this(
        target = view,
        errorMessage = errorMessage,
    )

    constructor(view: STRVerticalFeedView, errorMessage: String) : this(
        target = view,
        errorMessage = errorMessage,
    )

    override fun run() {
        // Only the manager case is logged; if the matching listener is null, nothing is delivered.
        when (target) {
            is PeltedorManager -> {
                SdkLogger.debug("Sending peltedor load failed callback, errorMessage: $errorMessage")
                target.peltedorListener?.peltedorLoadFailed(target, errorMessage)
            }

            is STRVerticalFeedView -> {
                target.peltedorVerticalFeedListener?.verticalFeedLoadFailed(
                    target,
                    errorMessage,
                )
            }
        }
    }
}
