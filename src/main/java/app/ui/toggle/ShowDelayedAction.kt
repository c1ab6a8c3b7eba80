/*
 * Runnable that asks the given anchor to update when run.
 */
package app.ui.toggle

class ShowDelayedAction(
    private val anchor: ItemToggle.Anchor
) : Runnable {
    override fun run() {
        anchor.update()
    }
}
