/*
 * Advertises a click action for a view and dismisses the alphabet filter fragment when an
 * accessibility service performs it.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class DismissAccessibilityDelegate(val fragment: AlphabetFilterFragment) :
    View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.dismiss()
        }
        // After dismissing, every action, the click included, still goes to the default handling,
        // and its result is returned instead of a fixed true.
        return super.performAccessibilityAction(host, action, args)
    }
}
