/*
 * Turns an accessibility click on its host view into navigator.navigateTo(17) on the group detail
 * fragment; the back delegate does the same with 18.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

class NavigationAccessibilityDelegate(val fragment: PcGroupDetailTvFragment) : android.view.View.AccessibilityDelegate() {

    override fun performAccessibilityAction(
        host: android.view.View,
        action: Int,
        bundle: android.os.Bundle?
    ): Boolean {
        // Only clicks are taken over; navigator must be set or the click throws.
        if (action == android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK) {
            run {
                with(fragment)
                {
                    navigator!!.navigateTo(17)
                }
                return true
            }
        }
        return super.performAccessibilityAction(host, action, bundle)
    }
}
