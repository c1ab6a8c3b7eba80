/*
 * Handles an accessibility click (action 16) by calling sendAction(33, "VendorList - Confirm") on
 * the filter dialog and reports it handled. All other actions get the default behaviour.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View

class ConfirmAccessibilityDelegate(val fragment: FilterDialogFragment) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View, i: Int, bundle: Bundle?): Boolean {
        return if (i == 16) {
            fragment.sendAction(33, "VendorList - Confirm")
            true
        } else {
            super.performAccessibilityAction(host, i, bundle)
        }
    }

}
