/*
 * Turns a no-argument click into onResult(false), mirroring SectionCallbackHandler.
 */
package app.pdp2

class SectionDismissHandler(
    private val onResult: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        onResult(false)
    }

}
