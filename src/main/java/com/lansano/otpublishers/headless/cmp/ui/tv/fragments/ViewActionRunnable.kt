/*
 * Each kind casts view to the type it needs, so a wrong pairing throws ClassCastException. Kind 1
 * sets visibility 8, View.GONE.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import android.webkit.WebView
import app.peltedor.presenter.PeltedorPresenter

/**
 * Kind 0 moves focus, 1 hides a WebView, any other value refreshes a PeltedorPresenter.
 */
class ViewActionRunnable(val view: View, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                view.requestFocus()
                view.sendAccessibilityEvent(8)
                // Sent after the focus request, whether it succeeded or not: 8 is
                // TYPE_VIEW_FOCUSED and 32768 is TYPE_VIEW_ACCESSIBILITY_FOCUSED.
                view.sendAccessibilityEvent(32768)
                return
            }
            1 -> {
                (view as WebView).setVisibility(8)
                return
            }
            else -> {
                (view as PeltedorPresenter).refresh()
                return
            }
        }
    }

}
