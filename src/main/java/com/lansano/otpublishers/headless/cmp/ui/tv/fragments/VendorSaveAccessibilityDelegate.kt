/*
 * Saves the vendor selection under the currently chosen vendor type, then dismisses the consent
 * dialog fragment, consuming the accessibility click.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class VendorSaveAccessibilityDelegate(val fragment: ConsentDialogFragment) :
    View.AccessibilityDelegate() {
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            // A checked Google checkbox saves under GOOGLE; otherwise the selection is saved under
            // IAB.
            val vendorType: String = if (fragment.googleVendorCheckBox.isChecked()) {
                "GOOGLE"
            } else {
                "IAB"
            }

            if (null != fragment.selectedVendors && null != fragment.filterDialog) {
                fragment.filterDialog!!.saveSelection(
                    vendorType,
                    fragment.selectedVendors!!
                )
            }

            // Dismissal happens even when the selection or the filter dialog is missing and
            // nothing was saved.
            fragment.dismiss()
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
