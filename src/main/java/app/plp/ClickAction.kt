/*
 * Invokes the stored callback on each call, ignoring the argument passed.
 */
package app.plp

class ClickAction(
    val callback: () -> Unit,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        callback()
    }
}
