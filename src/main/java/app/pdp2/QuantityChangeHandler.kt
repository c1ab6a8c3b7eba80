/*
 * Forwards each key and value pair to onEntry unchanged and in order.
 */
package app.pdp2

class QuantityChangeHandler(
    private val onEntry: (String, String) -> Unit,
) : (String, String) -> Unit {

    override fun invoke(key: String, value: String) {
        onEntry(key, value)
    }
}
