/*
 * Click listener that runs the controller's interaction-start and tap-point handlers in that
 * order, between ClickTrace.m and ClickTrace.n calls.
 */
package peltedor.ui

import android.view.View

class TapListener(private val owner: OptionAnimationController) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Enter/exit hooks around the click handling
        app.rum.webrequest.ClickTrace.m(v)
        // finally runs ClickTrace.n even when a handler throws.
        try {
            owner.onUserInteractionStarted()
            owner.onUserTapPoint()
        } finally {
            app.rum.webrequest.ClickTrace.n()
        }
    }
}
