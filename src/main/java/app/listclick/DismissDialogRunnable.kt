/*
 * Runnable that dismisses the given share sheet when run.
 */
package app.listclick

internal class DismissDialogRunnable(private val dialog: ShareBottomSheet) : Runnable {
    override fun run() {
        dialog.dismiss()
    }
}
