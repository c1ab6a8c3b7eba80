/*
 * Requests focus on the view, then sends TYPE_VIEW_FOCUSED (8) and TYPE_VIEW_ACCESSIBILITY_FOCUSED
 * (32768). Both events are sent even if requestFocus fails.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View

class FocusViewRunnable(val view: View) : Runnable {

    override fun run() {
        view.requestFocus()
        view.sendAccessibilityEvent(8)
        view.sendAccessibilityEvent(32768)
    }

}
