/*
 * Forwards an accessibility click to the alphabet filter fragment's purpose action and returns
 * true so the default click handling is skipped; other actions go to the default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class PurposeActionAccessibilityDelegate(val fragment: AlphabetFilterFragment) :
    View.AccessibilityDelegate() {
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.performPurposeAction()
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
