/*
 * Resumes a suspended coroutine with a Task's outcome. A failure resumes with its exception, a
 * cancelled Task cancels the continuation, and otherwise the continuation resumes with the result.
 * The exception check comes first, so a failed Task never resumes with a result.
 */
package tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class TaskContinuation<TResult>(private val continuation: CancellableContinuation<TResult>) :
    OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        val exception = task.exception
        if (exception != null) {
            continuation.resumeWithException(exception)
        } else if (task.isCanceled) {
            // cancel() with no cause makes the suspended await throw CancellationException in its
            // caller.
            continuation.cancel()
        } else {
            continuation.resume(task.result)
        }
    }
}
