/*
 * Adapts a bound PlpViewModel receiver into a no-argument callback; each call casts the receiver
 * and runs onRetry.
 */
package app.plp

import app.plp2.PlpViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), () -> Unit {
    override fun invoke() {
        (this.receiver as PlpViewModel).onRetry()
    }
}
