/*
 * Restyles one purpose row of the TV list whenever its focus changes. A focused row takes its
 * background and text colors from the adapter's button property, and its checkbox is exposed to
 * accessibility services. An unfocused row uses this listener's bgColor and the adapter's
 * textColor, and its checkbox is hidden from accessibility. The checkbox is tinted with the same
 * color as the text in both states.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.graphics.Color
import android.view.View
import com.lansano.otpublishers.headless.cmp.ui.CmpLayoutHelper

class ItemFocusListener3(
    val holder: PurposeListAdapter.PurposeViewHolder,
    val adapter: PurposeListAdapter,
    val bgColor: String
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val purposeItem = holder.purposeText
        val purposeLayout = holder.layout
        val checkBox = holder.checkBox

        val textColor = adapter.textColor
        if (hasFocus) {
            checkBox.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES

            // This local bgColor hides the constructor field inside the focused branch. Only the
            // unfocused branch reads the field.
            val bgColor = adapter.buttonUIProperty?.buttonProperty?.backgroundColor
            val btnTextColor = adapter.buttonUIProperty?.buttonProperty?.textColor

            purposeLayout.setBackgroundColor(
                CmpLayoutHelper.parseColor(Color.TRANSPARENT, bgColor)
            )
            purposeItem.setTextColor(
                CmpLayoutHelper.parseColor(Color.TRANSPARENT, btnTextColor)
            )
            PurposeListAdapter.tintCheckBox(checkBox, CmpLayoutHelper.parseColor(Color.TRANSPARENT, btnTextColor))
        } else {
            // Each color string goes to CmpLayoutHelper.parseColor together with a platform
            // constant: black here, and gray for text and tint.
            purposeLayout.setBackgroundColor(
                CmpLayoutHelper.parseColor(Color.BLACK, bgColor)
            )
            checkBox.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO

            purposeItem.setTextColor(CmpLayoutHelper.parseColor(Color.GRAY, textColor))
            PurposeListAdapter.tintCheckBox(checkBox, CmpLayoutHelper.parseColor(Color.GRAY, textColor))
        }
    }
}
