/*
 * Runnable that, for kind 0, asks the preference fragment's focusView to take accessibility focus;
 * focusView must be non-null when it runs.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import app.requests.RequestQueue

class FocusRequestRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (target as TvPreferenceFragment).focusView!!.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                return
            }
            else -> {
                (target as RequestQueue.Runner).javaClass
                return
            }
        }
    }
}
