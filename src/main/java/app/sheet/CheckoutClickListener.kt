/*
 * Runs the summary's go-to-checkout action on click between ClickTrace enter and exit calls, and
 * the finally block keeps them paired if the action throws.
 */
package app.sheet

import android.view.View
import app.rum.webrequest.ClickTrace

class CheckoutClickListener(
    private val summary: CheckoutSummary
) : View.OnClickListener {
    override fun onClick(view: View) {
        ClickTrace.onClickEnter(view)
        try {
            summary.onGoToCheckout()
        } finally {
            ClickTrace.onClickExit()
        }
    }
}
