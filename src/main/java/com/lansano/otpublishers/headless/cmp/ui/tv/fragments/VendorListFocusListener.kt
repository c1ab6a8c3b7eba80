/*
 * When the view gains focus, redirects focus to the vendor list. It sets focusArea to OTHER, calls
 * i0 with lastPosition and 500 ms later posts TaskRunnable kind 0, which focuses the item at that
 * position. Losing focus is ignored.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

class VendorListFocusListener(val fragment: FilterDialogFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, z: Boolean) {
        if (z) {
            OTLogger.d("TVVendorList", 3, "Forwarding focus to last RV item, called from details and subgroup list items.")

            val fragment = fragment
            fragment.focusArea = FilterDialogFragment.FocusArea.OTHER

            val rv = fragment.vendorList
            rv.i0(fragment.lastPosition)

            // The task reads fragment.lastPosition when it runs, so a change made within the 500
            // ms is used.
            rv.postDelayed(TaskRunnable(0, rv, fragment), 500)
            return
        }
    }
}
