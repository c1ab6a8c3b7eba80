/*
 * Connects Play services Tasks to coroutines. await returns or throws at once for a finished Task.
 * Otherwise it suspends and registers a TaskContinuation through DirectExecutor, so the listener
 * runs on the thread that completes the Task. findMatchAt is a separate regex helper.
 */
package tasks

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import java.util.regex.Matcher
import kotlinx.coroutines.suspendCancellableCoroutine

internal fun Matcher.findMatchAt(index: Int, input: CharSequence): MatchResult? {
    // find(index) resets the matcher and searches from index. On success the same pattern runs
    // again as a Kotlin Regex on input, so input should be the matcher's own text for the two
    // results to agree.
    if (!find(index)) return null
    return pattern().toRegex().find(input, index)
}

/**
 * Suspends awaiting for successful completion of this [Task].
 */
public suspend fun <T> Task<T>.await(): T {
    if (isComplete) {
        val e = exception
        // The exception is checked before cancellation, in the same order TaskContinuation uses.
        if (e != null) throw e
        return if (isCanceled) throw CancellationException("Task $this was cancelled normally.") else result
    } else {
        return suspendCancellableCoroutine { cont ->
            addOnCompleteListener(DirectExecutor, TaskContinuation(cont))
        }
    }
}
