package app.sheet

import android.view.View
import app.rum.webrequest.ClickTrace

/**
 * Click listener that proceeds with the default checkout mode.
 */
class DefaultClickListener(private val presenter: CartView) : View.OnClickListener {
    override fun onClick(v: View?) {
        ClickTrace.onClickEnter(v)
        // Trace exit is in finally, so a throwing checkout still closes the click trace.
        try {
            presenter.checkout(CheckoutMode.Default)
        } finally {
            ClickTrace.onClickExit()
        }
    }
}
