/*
 * Turns a D-pad left key press on a purpose row into a toggle of that row's checkbox, but only
 * while accessibility services are off.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.KeyEvent
import android.view.View
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils

class KeyNavigationListener(val holder: PurposeListAdapter.PurposeViewHolder) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        val action = KeyEventHelper.getKeyCode(keyCode, event)
        if (action == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (!AccessibilityUtils.isAccessibilityEnabled(v.context)) {
                val checkBox = holder.checkBox
                checkBox.isChecked = !checkBox.isChecked
            }
        }
        // Returning false leaves the key event unconsumed, so the view's default handling and
        // focus movement still run.
        return false
    }
}
