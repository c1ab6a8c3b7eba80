/*
 * Deferred job with two modes chosen by the constructor: kind 0 marks a container fragment's
 * accessibilityView as important for accessibility, and kind 1 calls prepare and then commit on a
 * set of view callbacks.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.graphics.Bitmap
import app.callbacks.ViewCallbacks

class DelayedAccessibilityTask : Runnable {

    val kind: Int
    val target: Any

    constructor(fragment: IabContainerFragment) {
        kind = 0
        target = fragment
    }

    constructor(callbacks: ViewCallbacks, bitmap: Bitmap) {
        kind = 1
        this.target = callbacks
    }

    override fun run() {
        when (kind) {
            0 -> {
                // If the view is still null when the task runs, nothing happens.
                if ((target as IabContainerFragment).accessibilityView != null) {
                    (target as IabContainerFragment).accessibilityView!!.importantForAccessibility = android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
            }
            else -> {
                (target as ViewCallbacks).prepare()
                // commit is called only after prepare has run on the same callbacks.
                val viewAnimatorCallbacks = (target as ViewCallbacks)
                viewAnimatorCallbacks.commit()
            }
        }
    }
}
