/*
 * Makes the consent view read as a checkbox to accessibility services and lets a click through
 * those services toggle the fragment's consentCheckbox. The node info reflects the checkbox's
 * state each time it is built, so the reported state follows the real checkbox.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils

class ConsentCheckboxAccessibilityDelegate(val fragment: ConsentFragment) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(v, info)
        info.addAction(16)
        info.isCheckable = (true)
        // The class name and the checkable flag make services announce the view as a checkbox.
        // setChecked copies the current state of consentCheckbox.
        info.setClassName("android.widget.CheckBox")
        info.setChecked(fragment.consentCheckbox.isChecked)
    }

    override fun performAccessibilityAction(host: View, i: Int, bundle: Bundle?): Boolean {
        val context = fragment.viewContext
        return if (context != null) {
            // All three conditions must hold: a non-null viewContext, accessibility enabled and
            // action 16. Otherwise the default delegate handles the action.
            if (AccessibilityUtils.isAccessibilityEnabled(context) && (i == 16)) {
                val fragment = fragment
                // The flag is set before the toggle, so it is already true when setChecked
                // notifies any change listener on the checkbox.
                fragment.checkboxToggled = (true)
                fragment.consentCheckbox.setChecked(!fragment.consentCheckbox.isChecked)
                true
            } else {
                super.performAccessibilityAction(host, i, bundle)
            }
        } else {
            super.performAccessibilityAction(host, i, bundle)
        }
    }

}
