/*
 * On each resume event of the observed lifecycle, asks the container fragment's detail fragment to
 * restore its focus.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ResumeLifecycleObserver(val fragment: IabContainerFragment) :
    LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
            // The detail fragment must be set by this point; if it is null, this line throws.
            fragment.detailFragment!!.restoreFocus()
        }
    }
}
