package app.product

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob

/**
 * Listens for engine completion or failure and ends the caller's Job.
 *
 * - If failed: logs the error and cancels the caller Job with the cause
 * - If completed: logs completion and completes the caller Job
 *
 * @param caller The caller's Job to end on failure or completion
 */
class EngineJobListener(
    private val caller: CompletableJob
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        val logger = io.ktor.util.logging.KtorSimpleLogger("io.ktor.client.engine")
        if (cause != null) {
            logger.trace("Cancelling request because engine Job failed with error: $cause")
            // A CancellationException cancels the caller without failing its parent and keeps the
            // engine error as its cause.
            caller.cancel(CancellationException(
                "Engine failed",
                cause
            ))
        } else {
            logger.trace("Cancelling request because engine Job completed")
            // If the caller still has children, complete() waits for them to finish.
            caller.complete()
        }
    }
}
