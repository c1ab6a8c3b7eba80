/*
 * Does cleanup when a group animation ends: releases each view from ViewGroupIterator, clears l1,
 * tracks GroupComplete, stores t0's result as the selected index and then calls s0. The start,
 * cancel and repeat callbacks are empty. Android also calls onAnimationEnd after a cancel, so this
 * cleanup runs then too.
 */
package app.peltedor.presenter

import android.animation.Animator
import app.view.ViewGroupIterator
import com.fentavio.peltedor.storylypresenter.a_2
import peltedor.analytics.AnalyticsEvent
import peltedor.data.PeltedorGroupItem
import ui.tracking.ChildViewUtils

internal class GroupAnimationListener(
    private val presenter: a_2,
    private val group: PeltedorGroupItem?,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        ViewGroupIterator(presenter).forEach { view ->
            ChildViewUtils.release(view)
        }

        presenter.l1 = false

        // A null group gives a null story, and the event is still tracked.
        presenter.peltedorTracker.trackEvent(
            analyticsEvent = AnalyticsEvent.GroupComplete,
            peltedorGroupItem = group,
            storyItem = group?.story,
        )

        // The index is set before s0 runs, so s0 sees the new selection.
        presenter.selectedPeltedorGroupIndex = presenter.t0()

        presenter.s0()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
