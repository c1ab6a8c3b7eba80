package app.ui.click

/**
 * Action that does nothing.
 */
object EmptyAction : () -> Unit {

    /**
     * Runs nothing, for use where an action is required.
     */
    override fun invoke() {
    }
}
