/*
 * Exposes a click action to accessibility services on a vendor list close control. When it is
 * clicked, the fragment's activity, data and theme go to the shared helper with the close action
 * code.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper

class VendorListCloseAccessibilityDelegate(val fragment: FilterDialogFragment) :
    View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        // The click is consumed after the helper call. The continue delegate uses the same helper
        // with a different code.
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            KeyEventHelper.handleVendorListAction(
                fragment.activity,
                fragment.otpData,
                fragment.vendorListData,
                "VENDOR_LIST_CLOSE",
                fragment.themeData
            )
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
