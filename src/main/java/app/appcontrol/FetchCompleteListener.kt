/*
 * Bridges a Remote Config fetch-and-activate task back to a suspended coroutine. It logs whether
 * new values were activated, the already active values were kept, or the fetch failed. In every
 * case it then resumes the continuation with Unit, so a failed fetch never fails the caller.
 */
package app.appcontrol

import app.logging.AppLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FetchCompleteListener(
    private val continuation: CancellableContinuation<Unit>
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        when {
            task.isSuccessful -> {
                // A true result means fetched values were newly activated, while false means the
                // values already activated stay in use.
                if (task.result) {
                    AppLogger.tag("FirebaseABTest")
                    AppLogger.debug("Firebase remote config: New values were fetched and activated.")
                } else {
                    AppLogger.tag("FirebaseABTest")
                    AppLogger.debug("Firebase remote config: Using already fetched and activated values.")
                }
            }

            else -> {
                AppLogger.tag("FirebaseABTest")
                val exception: Throwable? = task.exception
                AppLogger.error("Firebase remote config fetch failed.", exception)
            }
        }
        // The isActive check skips resuming a continuation that was cancelled or already resumed.
        if (continuation.isActive) continuation.resume(Unit)
    }
}
