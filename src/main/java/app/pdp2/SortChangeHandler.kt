/*
 * Passes each list of item numbers straight through to callback.
 */
package app.pdp2

class SortChangeHandler(
    private val callback: (List<String>) -> Unit,
) : (List<String>) -> Unit {

    override fun invoke(itemNumbers: List<String>) {
        callback(itemNumbers)
    }

}
