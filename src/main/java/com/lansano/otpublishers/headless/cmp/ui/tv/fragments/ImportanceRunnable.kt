/*
 * Wraps one of two deferred tasks in a single Runnable. The constructor that is used picks the
 * task through a kind code and stores its target in the shared object field.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import callbacks.CallbackRequest
import registration.CallbackRegistration

// Shared runnable: kind 0 restores accessibility on the vendor list back view,
// kind 1 rejects a second callback on the request.
class ImportanceRunnable : Runnable {
    val kind: Int
    val obj: Any

    constructor(fragment: FilterDialogFragment) {
        kind = 0
        obj = fragment
    }

    constructor(request: CallbackRequest, registration: CallbackRegistration) {
        kind = 1
        obj = request
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                val fragment = obj as FilterDialogFragment
                fragment.vlBack.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
            else -> {
                val requestor = obj as CallbackRequest
                requestor.reset()
                requestor.release()
                // After resetting and releasing the request, this branch always throws, so any
                // caller that runs this form must expect the exception.
                throw java.lang.IllegalStateException("One and only one callback is allowed.")
            }
        }
    }
}
