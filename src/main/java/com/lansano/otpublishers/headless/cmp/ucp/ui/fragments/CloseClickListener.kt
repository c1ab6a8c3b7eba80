/*
 * Closes the purposes bottom sheet on click, with ClickTrace.exit in finally so tracing closes
 * even if dismiss throws.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments

import android.view.View
import app.rum.webrequest.ClickTrace

class CloseClickListener(val fragment: PurposesBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        ClickTrace.enter(v)
        try {
            fragment.dismiss()
        } finally {
            ClickTrace.exit()
        }
    }
}
