/*
 * Handles an accessibility click (action 16) by opening the legIntClaim URL from otJson's urls
 * object, paired with the vendor's legIntPolicyText. A missing otJson, urls object or detail data
 * passes null for that argument.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View

class LegIntClaimAccessibilityDelegate(val fragment: ConsentFragment) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View, i: Int, bundle: Bundle?): Boolean {
        if (i != 16) {
            return super.performAccessibilityAction(host, i, bundle)
        }
        val fragment = fragment
        fragment.openUrl(fragment.otJson?.optJSONObject("urls")?.optString("legIntClaim"), fragment.vendorDetailData?.legIntPolicyText)
        return true
    }

}
