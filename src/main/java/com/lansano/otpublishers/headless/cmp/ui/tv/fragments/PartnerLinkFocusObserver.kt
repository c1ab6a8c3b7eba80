/*
 * On each resume of the IAB container, this picks a view in its eventListener detail fragment to
 * take focus. It chooses the vendor button when the group is flagged as a partners link, and
 * otherwise the first visible view among the on card, off card and category description. The
 * chosen view is marked important for accessibility and passed to a FocusViewRunnable posted 1000
 * ms later.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class PartnerLinkFocusObserver(
    private val container: IabContainerFragment,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            val detailFragment = container.eventListener
            if (detailFragment != null) {
                val focusView: View? = when {
                    // optBoolean gives false when the key is absent; groupObject and each layout
                    // checked must be non-null, or !! throws.
                    detailFragment.groupObject!!.optBoolean("IS_PARTNERS_LINK") -> detailFragment.iabVendorButton
                    detailFragment.onCardLayout!!.visibility == View.VISIBLE -> detailFragment.onCardLayout
                    detailFragment.offCardLayout!!.visibility == View.VISIBLE -> detailFragment.offCardLayout
                    detailFragment.categoryDesc!!.visibility == View.VISIBLE -> detailFragment.categoryDesc
                    else -> null
                }

                // Make the chosen view accessible and focus it after a short delay.
                if (focusView != null) {
                    focusView.setImportantForAccessibility(
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES,
                    )
                    focusView.postDelayed(FocusViewRunnable(focusView), 1000)
                }
            }
        }
    }
}
