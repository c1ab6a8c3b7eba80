package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(val fragment: PurposesBottomSheet) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Acts only on release, so one back press dismisses once.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_UP)) {
            fragment.dismiss()
        }
        // Returns true only for the back key, so other keys reach the dialog.
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
