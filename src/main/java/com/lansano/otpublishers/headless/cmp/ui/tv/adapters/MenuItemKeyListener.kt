/*
 * Handles key presses on a purpose menu row and moves focus between the menu, the consent
 * fragment's content and its button layout. Codes come from KeyEventHelper.getKeyCode and are
 * tested in a fixed order, with 24 the only code that can fall through to later checks.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper
import com.lansano.otpublishers.headless.UI.UIProperty.FocusColorProperty
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.ResumeLifecycleObserver
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvConsentDialogFragment

// Key codes below are the values returned by KeyEventHelper.getKeyCode, not raw KeyEvent codes.
class MenuItemKeyListener(
    val menuAdapter: PurposeMenuAdapter,
    val holder: PurposeMenuAdapter.MenuItemHolder,
    val menuProperty: FocusColorProperty
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        val fragment = menuAdapter.consentFragment
        if (KeyEventHelper.getKeyCode(keyCode, event) == 22) {
            val currentPosition = holder.adapterPosition
            // The position is kept on the adapter and placed in a new Bundle under
            // OT_FOCUSED_PC_LIST_ITEM, which becomes the fragment's arguments.
            menuAdapter.focusedPosition = currentPosition
            fragment.focusArea = TvConsentDialogFragment.FocusArea.OTHER
            fragment.contentFocused = true
            val activity = fragment.hostActivity
            // A new observer is added on each such press; nothing is added when the activity or
            // its lifecycle is null.
            activity?.lifecycle?.addObserver(ResumeLifecycleObserver(fragment))
            val args = Bundle()
            args.putInt("OT_FOCUSED_PC_LIST_ITEM", currentPosition)
            fragment.arguments = args

            holder.menuLayout.setBackgroundColor(Color.parseColor(menuProperty.selectedBackgroundColor))
            holder.purposeName.setTextColor(Color.parseColor(menuProperty.selectedTextColor))

            return true
        }
        // 24 refreshes the purpose list but is not consumed, so it continues through the checks
        // below.
        if (KeyEventHelper.getKeyCode(keyCode, event) == 24) {
            fragment.purposeListAdapter?.notifyDataSetChanged()
        }
        if (KeyEventHelper.getKeyCode(keyCode, event) == 23) {
            fragment.navigationListener?.handleKey(23)
            return true
        }
        // Row 0 absorbs 25 by refocusing itself unless firstItemReleasesFocus is set.
        if (holder.adapterPosition == 0 && KeyEventHelper.getKeyCode(keyCode, event) == 25 && !menuAdapter.firstItemReleasesFocus) {
            holder.itemView.requestFocus()
            return true
        }
        // The last row is found from menuItems.length(), so 5 items give position 4.
        // contentFocused and focusArea are switched only when focus moves to the buttons.
        if (holder.adapterPosition == menuAdapter.menuItems.length() - 1 && KeyEventHelper.getKeyCode(keyCode, event) == 26) {
            return if (menuAdapter.lastItemMovesToButtons) {
                fragment.contentFocused = false
                TvButtonLayout.requestInitialFocus(fragment.buttonLayout)
                fragment.focusArea = TvConsentDialogFragment.FocusArea.BUTTONS
                true
            } else {
                holder.itemView.requestFocus()
                true
            }
        }
        return false
    }
}
