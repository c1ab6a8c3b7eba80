/*
 * Presents a view to accessibility services as a checkbox that mirrors the fragment's Google
 * vendor checkbox, and toggles the vendor type when they click it.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class GoogleCheckboxAccessibilityDelegate(val fragment: ConsentDialogFragment) :
    View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
        info.setCheckable(true)
        // The checked state is read when the node info is built, so it reflects the checkbox at
        // that moment.
        info.setChecked(fragment.googleVendorCheckBox.isChecked())
        info.className = "android.widget.CheckBox"
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.toggleVendorType()
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
