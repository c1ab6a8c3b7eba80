/*
 * When the view gains focus, sends focus on into the SDK list. It marks the fragment's focusArea
 * as OTHER, calls i0 with lastPosition and posts FocusSdkListRunnable 500 ms later. Losing focus
 * does nothing.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

class SdkListFocusListener(val fragment: AlphabetFilterFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, z: Boolean) {
        if (z) {
            OTLogger.d("TV_PC_CONTENT", 3, "Forwarding focus to last RV item, called from details and subgroup list items.")

            val fragment = fragment
            fragment.focusArea = AlphabetFilterFragment.FocusArea.OTHER

            val rv = fragment.sdkList
            rv.i0(fragment.lastPosition)

            // The runnable holds the fragment itself, not a position.
            fragment.sdkList.postDelayed(FocusSdkListRunnable(fragment), 500)
        }
    }

}
