/*
 * Routes key presses on an ItemViewHolderD row: 22 goes to the host fragment, 26 on the last row
 * either goes there or refocuses the row, and 23 or 24 sends 24 to the navigation handler.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.KeyEvent
import android.view.View
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper

// Key codes below are the values returned by KeyEventHelper.getKeyCode, not raw KeyEvent codes.
class ItemKeyListenerD(
    val adapter: ButtonListAdapter,
    val holder: ButtonListAdapter.ItemViewHolderD
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        val fragment = adapter.hostFragment
        if (KeyEventHelper.getKeyCode(keyCode, event) == 22) {
            fragment.handleKey(22)
            return true
        } else if (holder.adapterPosition == adapter.itemCount - 1 && KeyEventHelper.getKeyCode(keyCode, event) == 26) {
            // lastItemReleasesFocus decides whether 26 on the last row leaves the list through the
            // fragment or is absorbed by refocusing the same row.
            return if (adapter.lastItemReleasesFocus) {
                fragment.handleKey(26)
                true
            } else {
                holder.itemView.requestFocus()
                true
            }
        } else if (KeyEventHelper.getKeyCode(keyCode, event) == 24 || KeyEventHelper.getKeyCode(keyCode, event) == 23) {
            fragment.navigationHandler?.handleKey(24)
            // After this the row no longer accepts focus until something sets isFocusable back to
            // true.
            holder.itemView.isFocusable = false
            return true
        } else {
            // Unmatched codes return false, leaving the event to default key handling.
            return false
        }
    }
}
