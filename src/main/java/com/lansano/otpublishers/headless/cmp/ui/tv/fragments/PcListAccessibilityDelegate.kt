/*
 * Routes an accessibility click on the purpose group detail view to opening the vendor list and
 * reports it as handled; any other action falls back to the default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class PcListAccessibilityDelegate(val fragment: PcGroupDetailTvFragment) :
    View.AccessibilityDelegate() {
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.launchVendorList()
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
