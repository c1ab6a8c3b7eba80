/*
 * Handles an accessibility click (action 16, ACTION_CLICK) by passing action code 16 to the banner
 * fragment's listener. All other actions go to the default delegate.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View

class ActionAccessibilityDelegate(val fragment: BannerTvFragment) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View, i: Int, bundle: Bundle?): Boolean {
        // The click counts as handled even when listener is null.
        return if (i == 16) {
            fragment.listener?.onAction(16)
            true
        } else {
            super.performAccessibilityAction(host, i, bundle)
        }
    }

}
