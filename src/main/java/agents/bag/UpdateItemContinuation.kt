/*
 * Continuation that re-enters agent.updateItem when resumed, passing zero and null arguments plus
 * itself; its coroutine context is always the completion continuation's context.
 */
package agents.bag

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class UpdateItemContinuation(
    private val agent: ShoppingBagAgent,
    private val completion: Continuation<Any?>
) : Continuation<Unit> {
    private var productId: Int = 0
    private var quantity: Int = 0
    private var sku: String? = null
    private var imageUrl: String? = null
    private var savedAgent: ShoppingBagAgent? = null
    private var result: Any? = null
    private var label: Int = 0

    override val context: CoroutineContext
        get() = completion.context

    override fun resumeWith(p0: Result<Unit>) {
        result = p0
        // OR keeps the lower label bits and sets the sign bit, so a label of 0 becomes
        // -2147483648.
        label = label or Integer.MIN_VALUE
        agent.updateItem(0, 0, null, null, null, this)
    }
}
