/*
 * Gives a host view's accessibility node a click action described by the supplied actionLabel
 * text.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import app.view.a_2
import f7.u_2

internal class ClickActionAccessibilityDelegate(private val actionLabel: String) : a_2() {
    override fun d(
        host: View,
        info: u_2
    ) {
        // Default node population runs first, and the labeled click action is then added on top of
        // it.
        a.onInitializeAccessibilityNodeInfo(host, info.a)

        info.b(u_2.a_2(
            AccessibilityNodeInfo.ACTION_CLICK,
            actionLabel
        ))
    }
}
