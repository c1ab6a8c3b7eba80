/*
 * On dismiss, clears the manager's dialog and detaches this listener from any dialog still held.
 */
package app.stories

import android.content.DialogInterface

@JvmInline
value class DialogDismissListener(private val view: PeltedorManager) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialogInterface: DialogInterface?) {
        view.clearDialog()
        view.dialog?.setOnDismissListener(null)
    }
}
