/*
 * Turns an accessibility click into the vendor list's continue-without-accepting action by passing
 * the fragment's activity, data and theme to the shared key event helper; other actions get the
 * default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper

class ContinueAccessibilityDelegate(val fragment: FilterDialogFragment) :
    View.AccessibilityDelegate() {
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            KeyEventHelper.handleVendorListAction(
                fragment.activity,
                fragment.otpData,
                fragment.vendorListData,
                "VENDOR_LIST_CONTINUE_WITHOUT_ACCEPTING",
                fragment.themeData
            )
            // Returning true marks the click as consumed, so the default click handling does not
            // also run.
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
