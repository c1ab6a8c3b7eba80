/*
 * Bridges an Android OutcomeReceiver callback to a coroutine Continuation, resuming it with
 * success from onResult or failure from onError. The class itself is the AtomicBoolean flag, so
 * only the first callback resumes the continuation and every later one is ignored.
 */
package app.lanvomex

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation as k_2

class ContinuationOutcomeReceiver<R, E : Throwable>(
    @JvmField val continuation: k_2<R>
) : AtomicBoolean(false), OutcomeReceiver<R, E> {

    override fun onResult(result: R) {
        // compareAndSet lets exactly one caller flip false to true, even when the two callbacks
        // race on different threads.
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(Result.success(result))
        }
    }

    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(Result.failure(error))
        }
    }

    /**
     * Reports whether an outcome was delivered, for example
     * "ContinuationOutcomeReceiver(outcomeReceived = true)" after onResult.
     */
    override fun toString(): String {
        val builder = StringBuilder("ContinuationOutcomeReceiver(outcomeReceived = ")
        builder.append(get())
        builder.append(')')
        return builder.toString()
    }
}
