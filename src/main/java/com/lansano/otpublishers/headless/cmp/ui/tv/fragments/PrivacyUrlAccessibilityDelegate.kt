/*
 * Handles an accessibility click (action 16) by opening the privacy URL from otJson's urls object
 * together with the vendor's vendorPolicyText. A missing part of that chain passes null.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View

class PrivacyUrlAccessibilityDelegate(val fragment: ConsentFragment) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View, i: Int, bundle: Bundle?): Boolean {
        if (i != 16) {
            return super.performAccessibilityAction(host, i, bundle)
        }
        val fragment = fragment
        fragment.openUrl(fragment.otJson?.optJSONObject("urls")?.optString("privacy"), fragment.vendorDetailData?.vendorPolicyText)
        return true
    }

}
