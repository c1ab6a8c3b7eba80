/*
 * On a released Back key, marks sdkListBack as not important for accessibility and dismisses the
 * alphabet filter dialog. Every other key event returns false and is left to the dialog.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(val fragment: AlphabetFilterFragment) : DialogInterface.OnKeyListener {

    override fun onKey(dialogInterface: DialogInterface, i: Int, event: KeyEvent): Boolean {
        val fragment = fragment

        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so the Back key-down event is not
        // consumed.
        return if (!((event.getKeyCode() == 4) && (event.getAction() == 1))) {
            false
        } else {
            fragment.sdkListBack.setImportantForAccessibility(2)
            fragment.dismiss()
            true
        }
    }
}
