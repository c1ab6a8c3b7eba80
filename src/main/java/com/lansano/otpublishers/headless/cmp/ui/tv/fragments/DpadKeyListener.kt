/*
 * Key listener for the preference dialog. A released Back key closes the fragment. A D-pad left
 * press moves focus according to which of four views currently holds it. The handler returns true
 * only when it acted, so any other key reaches the dialog's default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import android.view.KeyEvent
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils

class DpadKeyListener(val fragment: TvPreferenceFragment) : DialogInterface.OnKeyListener {

    override fun onKey(dialogInterface: DialogInterface, i: Int, event: KeyEvent): Boolean {
        val fragment = fragment
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP. This check uses the raw event, not
        // the mapped key code.
        if ((event.keyCode == 4) && (event.action == 1)) {
            fragment.closeFragment()
            return true
        }

        // 21 is the D-pad left key
        val actualKeyCode = KeyEventHelper.mapKeyCode(i, event)
        if (actualKeyCode == 21) {
            // The first three buttons move focus only when an accessibility manager is available.
            // The !! calls throw if a button is null when left is pressed, and the buttons are
            // checked in order until one has focus.
            if (fragment.firstButton!!.hasFocus() && AccessibilityUtils.getAccessibilityManager(fragment.requireContext()) != null) {
                fragment.focusLeftFromFirst()
                return true
            }
            if (fragment.secondButton!!.hasFocus() && AccessibilityUtils.getAccessibilityManager(fragment.requireContext()) != null) {
                fragment.focusLeftFromSecond()
                return true
            }
            if (fragment.thirdButton!!.hasFocus() && AccessibilityUtils.getAccessibilityManager(fragment.requireContext()) != null) {
                fragment.focusLeftFromThird()
                return true
            } else if (fragment.fourthView!!.hasFocus()) {
                fragment.focusLeftFromFourth()
                return true
            }
        }
        return false
    }

}
