/*
 * A no-argument function object that sets the shared flag to true, then passes action to callback.
 */
package app.product

import kotlin.jvm.internal.Ref

class SetFlagAndRun(
    private val flag: Ref.BooleanRef,
    private val callback: (() -> Unit) -> Unit,
    private val action: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        flag.element = true
        callback(action)
    }
}
