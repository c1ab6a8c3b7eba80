/*
 * Turns a no-argument click into onResult(true); SectionDismissHandler is its false counterpart.
 */
package app.pdp2

class SectionCallbackHandler(
    private val onResult: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        onResult(true)
    }

}
