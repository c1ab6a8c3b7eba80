/*
 * Applies the focus style of the given filter button property to the sub group back view, using
 * the group name, whenever the watched view gains or loses focus.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty

class SubGroupFocusChangeListener(
    val filterItem: ButtonProperty?,
    val fragment: SubGroupFragment,
    val groupName: String
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // With no button property, nothing is styled.
        if (null != filterItem) {
            KeyEventHelper.applyFocusStyle(
                hasFocus,
                filterItem,
                fragment.subGrpBack,
                groupName
            )
        }
    }
}
