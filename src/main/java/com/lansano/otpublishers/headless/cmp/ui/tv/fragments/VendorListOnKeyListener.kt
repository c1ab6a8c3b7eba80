/*
 * Closes the vendor list dialog when a key resolves to the d-pad center, first hiding its back
 * view from accessibility; ImportanceRunnable's fragment form sets that view back to important.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper

class VendorListOnKeyListener(val fragment: FilterDialogFragment) :
    DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEventHelper.resolveKeyCode(keyCode, event) == KeyEvent.KEYCODE_DPAD_CENTER) {
            fragment.vlBack.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            fragment.dismiss()
            return true
        }
        // Other keys return false, so the dialog handles them normally.
        return false
    }
}
