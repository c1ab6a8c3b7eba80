/*
 * Routes key presses on a ButtonListAdapter row either to the host fragment or back onto the row
 * itself, checking the codes from KeyEventHelper.getKeyCode in a fixed order.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.KeyEvent
import android.view.View
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper

// Key codes below are the values returned by KeyEventHelper.getKeyCode, not raw KeyEvent codes.
class ItemKeyListenerB(
    val adapter: ButtonListAdapter,
    val holder: ButtonListAdapter.ItemViewHolderB
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        val fragment = adapter.hostFragment
        if (KeyEventHelper.getKeyCode(keyCode, event) == 22) {
            fragment.handleKey(22)
            return true
        }
        // Only the row at itemCount - 1 reacts to 26. With 3 rows that is adapterPosition 2; other
        // rows fall through to the next check.
        if (holder.adapterPosition == adapter.itemCount - 1 && KeyEventHelper.getKeyCode(keyCode, event) == 26) {
            // Both branches return true, so the event is consumed whether focus leaves through the
            // fragment or stays on this row.
            return if (adapter.lastItemReleasesFocus) {
                fragment.handleKey(26)
                true
            } else {
                holder.itemView.requestFocus()
                true
            }
        } else if (KeyEventHelper.getKeyCode(keyCode, event) == 24 || KeyEventHelper.getKeyCode(keyCode, event) == 23) {
            fragment.navigationHandler?.handleKey(24)
            // Both 23 and 24 forward 24, and the row is then made unfocusable so it cannot take
            // focus again.
            holder.itemView.isFocusable = false
            return true
        }
        return false
    }
}
