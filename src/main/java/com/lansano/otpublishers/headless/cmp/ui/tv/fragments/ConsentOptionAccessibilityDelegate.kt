/*
 * Lets accessibility users click the host view to change the group's consent controls in the
 * detail fragment. With a consent toggle, a click flips liCheckBox; otherwise it selects the off
 * option and records consent as false, but only when off is not already checked.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

class ConsentOptionAccessibilityDelegate(val fragment: PcGroupDetailTvFragment) : android.view.View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(
        host: android.view.View,
        info: android.view.accessibility.AccessibilityNodeInfo
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Advertising ACTION_CLICK lets accessibility services offer the click that
        // performAccessibilityAction handles.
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
                        liCheckBox!!.isChecked = !liCheckBox!!.isChecked
                    } else {
                        // Repeated clicks while off is already checked change nothing and do not
                        // call updateGroupConsent again, yet still return true.
                        if (!consentOffCheckBox!!.isChecked) {
                            // Consent is updated first, then the on and off boxes are set as a
                            // mutually exclusive pair.
                            updateGroupConsent(false)
                            consentOnCheckBox!!.isChecked = false
                            consentOffCheckBox!!.isChecked = true
                        }
                    }
                }
                return true
            }
        }
        return super.performAccessibilityAction(host, action, bundle)
    }
}
