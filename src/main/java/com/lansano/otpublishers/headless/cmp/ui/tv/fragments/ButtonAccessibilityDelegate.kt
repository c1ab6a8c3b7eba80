/*
 * Handles an accessibility click (action 16, ACTION_CLICK) by calling onAccessibilityClick on the
 * group detail fragment and reporting it handled. Other actions use the default behaviour.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View

class ButtonAccessibilityDelegate(val fragment: PcGroupDetailTvFragment) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View, i: Int, bundle: Bundle?): Boolean {
        if (i != 16) {
            return super.performAccessibilityAction(host, i, bundle)
        }
        fragment.onAccessibilityClick()
        return true
    }

}
