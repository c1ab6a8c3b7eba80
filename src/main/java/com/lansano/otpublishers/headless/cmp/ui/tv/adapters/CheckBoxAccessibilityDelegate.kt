/*
 * Makes a list row present itself to accessibility services as a checkable CheckBox that mirrors
 * the holder's checkbox state, and lets an accessibility click flip that checkbox. The node info
 * re-reads the state each time it is built, so announcements follow the toggles.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CheckBox
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils

class CheckBoxAccessibilityDelegate(val holder: ListItemHolders.ItemViewHolder) :
    View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfo,
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.apply {
            addAction(AccessibilityNodeInfo.ACTION_CLICK)
            isCheckable = true
            isChecked = holder.checkBox.isChecked
            className = CheckBox::class.java.name

        }
    }

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?,
    ): Boolean {
        val context = holder.itemView.context
        // The checkbox is toggled only when AccessibilityUtils reports accessibility on and the
        // action is a click; every other case falls through to the default handler and returns its
        // result.
        if (AccessibilityUtils.isAccessibilityEnabled(context)
            && action == AccessibilityNodeInfo.ACTION_CLICK
        ) {
            holder.checkBox.apply { isChecked = !isChecked }
            // Returning true reports the click as handled, so the default click handling does not
            // also run.
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }

}
