/*
 * Runnable that sets the tooltip's state to NotShowing when run.
 */
package app.ui.toggle

class ResetStateTask(
    private val toolTip: ItemToggle.ToolTip
) : Runnable {
    override fun run() {
        toolTip.state = ItemToggle.State.NotShowing
    }
}
