/*
 * Runs one of three deferred actions chosen by type. Type 0 moves focus, with an accessibility
 * focus event, to the row at the container fragment's focusedPosition. Type 1 hands a
 * PendingTaskRunnable for the task to its dispatcher. Any other type runs the controller's
 * animation. target must be of the class that matches type, or the cast throws ClassCastException.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.accessibility.AccessibilityEvent
import peltedor.ui.OptionAnimationController
import tasks.PendingTask
import tasks.PendingTaskRunnable

class DispatchRunnable(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            // If that row has no laid-out view, findViewByPosition returns null and nothing
            // happens; recyclerView and its layoutManager are asserted non-null.
            0 -> (target as IabContainerFragment).let { populateView ->
                populateView.recyclerView!!.layoutManager!!.findViewByPosition(
                    populateView.focusedPosition
                )?.also {
                    it.requestFocus()
                    it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
            1 -> (target as PendingTask).let { holder ->
                holder.dispatcher.dispatch(PendingTaskRunnable(holder))
            }
            else -> (target as OptionAnimationController).runAnimation()
        }
    }
}
