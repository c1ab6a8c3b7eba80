/*
 * When the host view gains focus, sets the container fragment's focus area to OTHER and hands its
 * scrollListener to the recycler view. It then posts a DispatchRunnable with kind 0 for the
 * fragment to run after 500 ms.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import com.lansano.otpublishers.headless.Internal.Log.OTLogger

class RecyclerFocusListener(val fragment: IabContainerFragment) : android.view.View.OnFocusChangeListener {

    override fun onFocusChange(view: android.view.View, hasFocus: Boolean) {
        if (hasFocus) {
            OTLogger.d(
                "TVPreferenceCenter",
                3,
                "Forwarding focus to last RV item, called from details and subgroup list items."
            )
            with(fragment)
            {
                focusArea = IabContainerFragment.FocusArea.OTHER
                // recyclerView must be non-null by the time focus arrives, or this throws.
                recyclerView!!.i0(scrollListener)
                recyclerView!!.postDelayed(DispatchRunnable(fragment, 0), 500)
            }
        }
    }
}
