/*
 * Recolours a purpose menu row as it gains or loses focus, using the colours in a
 * FocusColorProperty. On gaining focus it also reports the row's position and JSON to the
 * adapter's consent fragment, either at once or posted to the item view, depending on whether an
 * accessibility manager is available.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.graphics.Color
import android.view.View
import com.lansano.otpublishers.headless.UI.UIProperty.FocusColorProperty
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils
import org.json.JSONObject

class MenuItemFocusListener(
    val holder: PurposeMenuAdapter.MenuItemHolder,
    val menuAdapter: PurposeMenuAdapter,
    val itemJson: JSONObject,
    val menuProperty: FocusColorProperty
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val mTvPurposeName = holder.purposeName
        val purposeMenuLayout = holder.menuLayout

        if (hasFocus) {
            val position = holder.adapterPosition
            val am = AccessibilityUtils.getAccessibilityManager(menuAdapter.context)
            // With no accessibility manager the callback runs at once, even when position is -1.
            // With one, it is posted to the item view's queue and skipped when the holder has no
            // adapter position (-1).
            if (am == null) {
                menuAdapter.consentFragment.onMenuItemFocused(position, itemJson)
            } else if (position != -1) {
                // With accessibility services active, defer until the view has settled.
                holder.itemView.post(Runnable {
                    menuAdapter.consentFragment.onMenuItemFocused(position, itemJson)
                })
            }
            // Color.parseColor throws IllegalArgumentException on an unparseable string, so every
            // colour in menuProperty must be a valid colour value.
            purposeMenuLayout.setBackgroundColor(Color.parseColor(menuProperty.focusedBackgroundColor))
            mTvPurposeName.setTextColor(Color.parseColor(menuProperty.focusedTextColor))
        } else {
            purposeMenuLayout.setBackgroundColor(Color.parseColor(menuProperty.defaultBackgroundColor))
            mTvPurposeName.setTextColor(Color.parseColor(menuProperty.defaultTextColor))
        }
    }
}
