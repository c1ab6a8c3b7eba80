/*
 * On release of the back key, passes an Event.b_2 built with 6 to the fragment's k.a and only then
 * dismisses the fragment. Back presses are consumed on both down and up.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments

import android.content.DialogInterface
import android.view.KeyEvent

class DismissKeyListener(val fragment: h_2) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_UP)) {
            val orig = fragment
            orig.k.a(
                com.lansano.otpublishers.headless.Internal.Event.b_2(
                    6
                )
            )
            orig.dismiss()
        }
        // Returns true only for the back key, so other keys pass through.
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
