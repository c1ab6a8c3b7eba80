/*
 * Runnable whose kind decides the action: kind 0 calls b() on the target's a field, and any other
 * kind hides the holder's view with View.GONE.
 */
package app.ui

import android.view.View
import androidx.emoji2.text.d_2
import app.ui.widget.VisibilityController

class DelayedAction(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as d_2.f_2).a.b()
            else -> (target as VisibilityController.Holder).view.visibility = View.GONE
        }
    }
}
