/*
 * Adapts a one-argument Long callback into a no-argument function that always passes zero.
 */
package ui.logs

import model.Item

class InvokeWithZeroLong(private val callback: Function1<Long, Unit>, private val Item: Item) : Function0<Unit> {
    override fun invoke() {
        callback(0L)
    }
}
