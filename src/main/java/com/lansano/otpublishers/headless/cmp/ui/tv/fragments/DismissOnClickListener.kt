package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import app.rum.webrequest.ClickTrace

/**
 * Closes the given sub-group fragment on any click of the view it is attached to.
 */
class DismissOnClickListener(val fragment: SubGroupFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Click tracing brackets the handler and is closed even when it throws
        ClickTrace.onClickEnter(v)
        try {
            fragment.dismiss()
        } finally {
            ClickTrace.onClickExit()
        }
    }
}
