/*
 * A function reference with no arguments that pops the back stack of the NavigationManager it is
 * bound to.
 */
package app.navigation3

import kotlin.jvm.internal.AdaptedFunctionReference
import navigation3.NavigationManager

class PopBackStackReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), () -> Unit {

    /**
     * The receiver must be a NavigationManager, or this cast throws ClassCastException.
     */
    override fun invoke() {
        (receiver as NavigationManager).popBackStack()
    }
}
