/*
 * Exposes a view as clickable to accessibility services and closes the consent dialog fragment
 * when they click it; other actions get the default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class CloseAccessibilityDelegate(val fragment: ConsentDialogFragment) :
    View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Advertises the click action so accessibility services list it for this node.
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.dismiss()
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
