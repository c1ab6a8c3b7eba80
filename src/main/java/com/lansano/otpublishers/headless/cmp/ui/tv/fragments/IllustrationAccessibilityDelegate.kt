/*
 * Changes the accessibility click on the illustration view so that it opens an
 * IllustrationDetailsDialog in the group detail fragment's child fragment manager. The dialog gets
 * that fragment's uiDataModel and groupObject. Every other action goes to the default delegate.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

internal class IllustrationAccessibilityDelegate(
    private val fragment: PcGroupDetailTvFragment,
) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?,
    ): Boolean {
        when (action) {
            AccessibilityNodeInfo.ACTION_CLICK -> {
                val fm = fragment.childFragmentManager
                val existing = fm.findFragmentByTag(TAG)
                // The tag lookup stops a second dialog from being shown while one is still added.
                if (existing == null || !existing.isAdded) {
                    val dialog = IllustrationDetailsDialog()
                    dialog.uiDataModel = fragment.uiDataModel
                    fragment.groupObject?.let {
                        val hadGroupObject = dialog.groupObject != null
                        dialog.groupObject = it
                        if (hadGroupObject) {
                            dialog.refresh()
                        }
                    }
                    dialog.show(fm, TAG)
                }
                // The click counts as handled even when an existing dialog means no new one is
                // shown.
                return true
            }
            else -> return super.performAccessibilityAction(host, action, args)
        }
    }

    private companion object {
        const val TAG = "OT_IAB_ILLUSTRATION_DETAILS_TAG"
    }
}
