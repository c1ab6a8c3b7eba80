/*
 * Dismisses the given ConsentDialogFragment when the Back key is released and consumes that event.
 * Every other key event, including the Back key going down, is left unhandled.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener2(
    private val dialogFragment: ConsentDialogFragment,
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            dialogFragment.dismiss()
            true
        } else {
            false
        }
    }
}
