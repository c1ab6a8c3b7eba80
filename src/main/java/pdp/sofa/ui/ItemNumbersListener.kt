/*
 * Passes each received list of item numbers unchanged to the wrapped callback.
 */
package pdp.sofa.ui

class ItemNumbersListener(
    private val callback: (List<String>) -> Unit,
) : (List<String>) -> Unit {
    override fun invoke(itemNumbers: List<String>) = callback(itemNumbers)
}
