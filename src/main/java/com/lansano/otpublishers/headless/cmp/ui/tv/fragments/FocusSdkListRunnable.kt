/*
 * Focuses the sdkList row at the filter fragment's focusedPosition and announces it to
 * accessibility services. If that row has no laid-out view, nothing happens.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.accessibility.AccessibilityEvent

class FocusSdkListRunnable(private val filterFragment: AlphabetFilterFragment) : Runnable {
    override fun run() {
        val view = filterFragment.sdkList.layoutManager?.findViewByPosition(
            filterFragment.focusedPosition
        )

        if (view != null) {
            view.requestFocus()
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }
}
