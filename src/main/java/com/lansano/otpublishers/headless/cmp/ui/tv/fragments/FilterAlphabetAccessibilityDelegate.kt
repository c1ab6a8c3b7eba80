/*
 * Makes an accessibility click apply the S_Z letter filter on the alphabet filter fragment,
 * handing over its S-Z button, and consumes that click; other actions get the default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button

class FilterAlphabetAccessibilityDelegate(val fragment: AlphabetFilterFragment) :
    View.AccessibilityDelegate() {
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            val textView: Button = fragment.filterAlphabetSZ
            fragment.filterAlphabet("S_Z", textView)
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
