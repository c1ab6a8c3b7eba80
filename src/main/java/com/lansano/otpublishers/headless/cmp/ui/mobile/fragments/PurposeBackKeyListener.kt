package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.content.DialogInterface
import android.view.KeyEvent
import com.lansano.otpublishers.headless.UI.mobiledatautils.FragmentTracker

internal class PurposeBackKeyListener(
    private val fragment: PurposeDetailFragment
) : DialogInterface.OnKeyListener {
    override fun onKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (FragmentTracker.isBackKeyUp(keyCode, event)) {
            fragment.dismiss()
        }
        // Returning false leaves the event unconsumed, so the dialog's own key handling still runs
        // after dismiss.
        return false
    }
}
