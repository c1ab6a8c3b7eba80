/*
 * Watches global focus changes in the view tree and, when a filter item card gains focus, scrolls
 * the fragment's filter list to the position obtained for that card with zero offset.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FilterListFocusListener(val fragment: ConsentDialogFragment) : android.view.ViewTreeObserver.OnGlobalFocusChangeListener {

    override fun onGlobalFocusChanged(oldFocus: android.view.View?, newFocus: android.view.View?) {
        if (newFocus?.id == uk.co.welnevio.android.R.id.ot_tv_filter_item_card) {
            with(fragment)
            {
                val list = filterList
                val position = RecyclerView.K(newFocus)
                // A result of -1 skips the scroll and leaves the list where it is.
                if (position != -1) {
                    // The filter list must use a LinearLayoutManager, or the cast throws.
                    val layoutManager = list.layoutManager as LinearLayoutManager
                    layoutManager.isItemPrefetchEnabled = false
                    layoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
        }
    }
}
