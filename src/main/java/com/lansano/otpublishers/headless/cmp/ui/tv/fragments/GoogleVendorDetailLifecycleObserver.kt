/*
 * Lifecycle observer that refreshes the fragment's Google vendor detail view each time the
 * observed owner reaches ON_RESUME and ignores every other event.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class GoogleVendorDetailLifecycleObserver(val fragment: FilterDialogFragment) :
    LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        val type = Lifecycle.Event.ON_RESUME
        // Enum compareTo returns 0 only for the same constant, so this matches ON_RESUME exactly.
        if (event.compareTo(type) == 0) {
            with(fragment) {
                googleVendorDetailTVFragment.refresh()
            }
        }
    }
}
