/*
 * Function reference that passes a submitted search string to onSearchSubmitted on the bound
 * receiver, cast to PlpViewModel on each call.
 */
package app.plp

import app.plp2.PlpViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class StringActionReference(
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
), (String) -> Unit {
    override fun invoke(p0: String) {
        (this.receiver as PlpViewModel).onSearchSubmitted(p0)
    }
}
