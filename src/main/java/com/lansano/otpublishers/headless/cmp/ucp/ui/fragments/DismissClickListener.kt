/*
 * Dismisses the given h_2 fragment on click, wrapping the call in ClickTrace enter and exit so
 * exit always runs.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments

import android.view.View
import app.rum.webrequest.ClickTrace

class DismissClickListener(val fragment: h_2) : View.OnClickListener {
    override fun onClick(v: View?) {
        ClickTrace.enter(v)
        try {
            fragment.dismiss()
        } finally {
            ClickTrace.exit()
        }
    }
}
