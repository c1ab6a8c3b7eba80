/*
 * Continuation that re-enters SaveForLaterDelegate.saveForLater with null arguments and itself
 * when resumed, and takes its coroutine context from the completion continuation.
 */
package agents.bag

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class SaveForLaterContinuation(
    private val delegate: SaveForLaterDelegate,
    private val completion: Continuation<Any?>
) : Continuation<Any?> {
    private var firstArg: Any? = null
    private var secondArg: Any? = null
    private var result: Any? = null
    private var label: Int = 0

    override val context: CoroutineContext
        get() = completion.context

    override fun resumeWith(p0: Result<Any?>) {
        result = p0
        // OR sets only the sign bit, so a label of 0 becomes -2147483648 while any lower bits are
        // kept.
        label = label or Integer.MIN_VALUE
        delegate.saveForLater(null, null, null, this)
    }
}
