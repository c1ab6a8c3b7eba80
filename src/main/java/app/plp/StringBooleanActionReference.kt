/*
 * Function reference that forwards an item string and a Boolean to PlpViewModel.onFavouriteChanged
 * on the bound receiver, casting it on every call.
 */
package app.plp

import app.plp2.PlpViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class StringBooleanActionReference(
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
), (String, Boolean) -> Unit {
    override fun invoke(p0: String, p1: Boolean) {
        (this.receiver as PlpViewModel).onFavouriteChanged(p0, p1)
    }
}
