/*
 * No-argument action that calls the callback with the string fixed at construction.
 */
package app.chip

internal class StringValueAction(
    private val callback: (String) -> Unit,
    private val value: String
) : () -> Unit {
    override fun invoke() {
        callback(value)
    }
}
