/*
 * Makes a host view announce itself to accessibility services as a checkable CheckBox. Its checked
 * state is taken from the owner fragment's consentOffCheckBox rather than from the host view
 * itself, so the announcement follows that toggle.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class CheckBoxAccessibilityDelegate(
    private val owner: PcGroupDetailTvFragment
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Announce the view as a checkbox with the consent toggle's state
        info.setCheckable(true)
        // A consentOffCheckBox that has not been set is reported as unchecked.
        info.setChecked(owner.consentOffCheckBox?.isChecked ?: false)
        info.setClassName("android.widget.CheckBox")
    }
}
