/*
 * When the view it listens on gains focus, sends focus back to the alphabet filter button named by
 * the FilterDialogFragment's lastFocusedFilter. That button is marked important for accessibility,
 * and after 300 ms an OnFocusChangeListener2 built for it is posted to it. Losing focus does
 * nothing.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.ViewCompat
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

class FilterFocusListener(
    private val vendorListFragment: FilterDialogFragment,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if(hasFocus){
            OTLogger.d("TVVendorList", 3, "Forwarding focus to last focused item in filter section.")

            // Only the four range keys map to a button; any other value, including null, gives
            // null, and ?.run then skips the redirect.
            when (vendorListFragment.lastFocusedFilter) {
                "A_F" -> { vendorListFragment.filterAlphabetAF }
                "G_L" -> { vendorListFragment.filterAlphabetGL }
                "M_R" -> { vendorListFragment.filterAlphabetMR }
                "S_Z" -> { vendorListFragment.filterAlphabetSZ }
                else -> null
            }?.run {
                ViewCompat.setImportantForAccessibility(
                    this,
                    ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
                )
                this.postDelayed(OnFocusChangeListener2(this), 300)
            }
        }
    }
}
