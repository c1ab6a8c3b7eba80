/*
 * Clears focus from the filter dialog fragment's reject, accept and confirm buttons each time the
 * observed lifecycle reaches the resume event.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class FocusClearLifecycleObserver(val fragment: FilterDialogFragment) :
    LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The enum compareTo returns zero only when the event is exactly ON_RESUME.
        if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
            fragment.btnVlReject.clearFocus()
            fragment.btnVlAccept.clearFocus()
            fragment.btnVlConfirm.clearFocus()
        }
    }
}
