/*
 * On every ON_RESUME of the observed lifecycle, picks a view in the Google vendor detail fragment
 * and gives it focus one second later. The consent card is chosen if it is visible, otherwise the
 * policy URL if it has text, otherwise nothing is focused.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lansano.otpublishers.headless.Internal.CommonStringUtils

class ResumeFocusObserver(val fragment: FilterDialogFragment) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // compareTo returns 0 only for ON_RESUME itself, so all other events are ignored.
        if (event.compareTo(Lifecycle.Event.ON_RESUME) != 0) {
            return
        }

        val detailFragment = fragment.googleVendorDetailTVFragment
        detailFragment.let { fragment ->
            val focusable: View? = if (fragment.consentCard.getVisibility() == 0) {
                fragment.consentCard
            } else if (!CommonStringUtils.isNullOrEmpty(fragment.tvPolicyUrl.getText().toString())) {
                fragment.tvPolicyUrl
            } else null
            if (focusable != null) {
                // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES. The view is made reachable before focus is
                // requested, and the request runs 1000 ms after resume.
                focusable.setImportantForAccessibility(1)

                val task = RequestFocusRunnable(focusable)
                focusable.postDelayed(task, 1000L)
            }
        }
    }

}
