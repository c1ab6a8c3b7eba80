/*
 * Routes key presses on an ItemViewHolderE row in a fixed order: 22 always goes to the fragment,
 * 26 is handled only on the last row, and 23 or 24 pass 24 to the navigation handler and disable
 * focus on the row.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.KeyEvent
import android.view.View
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper

// Key codes below are the values returned by KeyEventHelper.getKeyCode, not raw KeyEvent codes.
class ItemKeyListenerE(
    val adapter: ButtonListAdapter,
    val holder: ButtonListAdapter.ItemViewHolderE
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        val fragment = adapter.hostFragment
        if (KeyEventHelper.getKeyCode(keyCode, event) == 22) {
            fragment.handleKey(22)
            return true
        }
        // The last-row test uses adapter.itemCount, so with 4 items only adapterPosition 3 handles
        // 26.
        if (holder.adapterPosition == adapter.itemCount - 1 && KeyEventHelper.getKeyCode(keyCode, event) == 26) {
            return if (adapter.lastItemReleasesFocus) {
                fragment.handleKey(26)
                true
            } else {
                holder.itemView.requestFocus()
                true
            }
        } else if (KeyEventHelper.getKeyCode(keyCode, event) == 24 || KeyEventHelper.getKeyCode(keyCode, event) == 23) {
            fragment.navigationHandler?.handleKey(24)
            // Clearing isFocusable keeps this row from taking focus back after navigation moves
            // on.
            holder.itemView.isFocusable = false
            return true
        } else {
            // Codes other than 22, 23, 24 and a last-row 26 are not consumed.
            return false
        }
    }
}
