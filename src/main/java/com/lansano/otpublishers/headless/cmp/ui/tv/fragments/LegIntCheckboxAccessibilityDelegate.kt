/*
 * Exposes the host view as a checkable CheckBox whose state mirrors the fragment's legIntCheckbox,
 * and handles accessibility clicks by flipping that checkbox. A click is consumed only when the
 * fragment has a hostContext and AccessibilityUtils reports accessibility enabled; before
 * flipping, userToggledLegInt is set to true.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils

class LegIntCheckboxAccessibilityDelegate(val fragment: ConsentFragment) : android.view.View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(
        host: android.view.View,
        info: android.view.accessibility.AccessibilityNodeInfo
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK)
        info.isCheckable = true
        info.className = android.widget.CheckBox::class.java.name
        // Read on each node initialization, so the announced state follows the current checkbox
        // value.
        info.isChecked = fragment.legIntCheckbox.isChecked
    }

    override fun performAccessibilityAction(
        host: android.view.View,
        action: Int,
        bundle: android.os.Bundle?
    ): Boolean {
        with(fragment)
        {
            // A null hostContext makes the let chain yield null, and disabled accessibility yields
            // false; in both cases the action falls through to the default handling.
            if (hostContext?.let { AccessibilityUtils.isAccessibilityEnabled(hostContext!!) } == true && action == android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK) {
                userToggledLegInt = true
                legIntCheckbox.isChecked = !legIntCheckbox.isChecked
                return true
            }
            return super.performAccessibilityAction(host, action, bundle)
        }
    }
}
