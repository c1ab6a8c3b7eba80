/*
 * Handles an accessibility click (action 16) by passing action code 13 to the banner fragment's
 * listener. Other actions use the default delegate. The click counts as handled even with no
 * listener.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View

class OptionAccessibilityDelegate(val fragment: BannerTvFragment) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View, i: Int, bundle: Bundle?): Boolean {
        return if (i == 16) {
            fragment.listener?.onAction(13)
            true
        } else {
            super.performAccessibilityAction(host, i, bundle)
        }
    }

}
