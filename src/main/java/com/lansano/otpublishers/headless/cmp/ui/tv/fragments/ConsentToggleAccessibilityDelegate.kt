/*
 * Lets accessibility users click the host view to grant or flip consent in the detail fragment.
 * With a consent toggle, a click flips consentCheckBox, logs the new state and passes it to
 * updateGroupConsent. Without one, it selects the on option and records consent as true, only when
 * on is not already checked.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import com.lansano.otpublishers.headless.Internal.Log.OTLogger

class ConsentToggleAccessibilityDelegate(val fragment: PcGroupDetailTvFragment) : android.view.View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(
        host: android.view.View,
        info: android.view.accessibility.AccessibilityNodeInfo
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Advertising ACTION_CLICK lets accessibility services offer the click handled below.
        info.addAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK)
    }

    override fun performAccessibilityAction(
        host: android.view.View,
        action: Int,
        bundle: android.os.Bundle?
    ): Boolean {
        if (action == android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK) {
            run {
                with(fragment)
                {
                    if (hasConsentToggle) {
                        // Example: a checked box becomes unchecked, so false is logged and passed
                        // to updateGroupConsent.
                        val checked = !consentCheckBox!!.isChecked
                        consentCheckBox!!.isChecked = checked
                        OTLogger.d(
                            logTag,
                            3,
                            "updateStatusForConsentCheckBox: $checked"
                        )
                        updateGroupConsent(checked)
                    } else {
                        // Clicks while on is already checked do nothing but still report the
                        // action as handled.
                        if (!consentOnCheckBox!!.isChecked) {
                            updateGroupConsent(true)
                            consentOnCheckBox!!.isChecked = true
                            consentOffCheckBox!!.isChecked = false
                        }
                    }
                }
                return true
            }
        }
        return super.performAccessibilityAction(host, action, bundle)
    }
}
