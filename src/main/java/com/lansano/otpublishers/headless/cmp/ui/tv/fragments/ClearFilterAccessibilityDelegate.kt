/*
 * Handles an accessibility click on a clear-filter control by resetting the purpose list filter,
 * clearing the selected vendors and announcing the button's fragment tag; any other action gets
 * the default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils
import java.util.HashMap

class ClearFilterAccessibilityDelegate(val fragment: ConsentDialogFragment) :
    View.AccessibilityDelegate() {
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            if (null != fragment.purposeListAdapter) {
                // The filter becomes a new empty map, and the adapter is then told its data
                // changed so the list redraws unfiltered.
                fragment.purposeListAdapter!!.filterMap = HashMap(HashMap<String?, String>())
            }
            if (null != fragment.purposeListAdapter) {
                fragment.purposeListAdapter!!.notifyDataSetChanged()
            }
            fragment.selectedVendors = HashMap<String, MutableList<String>>()

            // Announcing needs both the host view and the shared button property. Without either,
            // or without a tag, the reset still happens but nothing is spoken.
            if (null != fragment.fragmentHost && null != ConsentDialogFragment.buttonUIProperty) {
                val fragmentHost = fragment.fragmentHost!!
                val fragmentTag: String? =
                    ConsentDialogFragment.buttonUIProperty!!.fragmentTag
                if (null != fragmentTag) {
                    AccessibilityUtils.announce(fragmentHost, fragmentTag)
                }
            }
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
