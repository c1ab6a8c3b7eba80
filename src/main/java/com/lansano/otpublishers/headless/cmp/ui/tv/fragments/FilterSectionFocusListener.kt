/*
 * When the filter section gains focus, forwards it to the letter-range view that matches the
 * fragment's selectedRange, one of A_F, G_L, M_R or S_Z. The chosen view is marked important for
 * accessibility, and 300 ms later a ViewActionRunnable with kind 0 is run on it.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import com.lansano.otpublishers.headless.Internal.Log.OTLogger

class FilterSectionFocusListener(val fragment: AlphabetFilterFragment) : android.view.View.OnFocusChangeListener {

    override fun onFocusChange(view: android.view.View, hasFocus: Boolean) {
        if (hasFocus) {
            OTLogger.d("TV_PC_CONTENT", 3, "Forwarding focus to last focused item in filter section.")
            // Any other selectedRange value maps to no view, so focus is not forwarded and nothing
            // is posted.
            val textview = when {
                (fragment.selectedRange == "A_F") -> {
                    fragment.filterAlphabetAF
                }
                (fragment.selectedRange == "G_L") -> {
                    fragment.filterAlphabetGL
                }
                (fragment.selectedRange == "M_R") -> {
                    fragment.filterAlphabetMR
                }
                (fragment.selectedRange == "S_Z") -> {
                    fragment.filterAlphabetSZ
                }
                else -> {
                    null
                }
            }
            if (!(textview == null)) {
                textview.importantForAccessibility = android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES
                // The action is posted on the chosen view with a 300 ms delay instead of being run
                // at once.
                textview.postDelayed(
                    ViewActionRunnable(textview, 0),
                    300L
                )
            }
        }

    }
}
