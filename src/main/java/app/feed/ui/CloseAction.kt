/*
 * Reports a Closed analytics event for the presenter's current group and story, then calls its
 * onClosed handler.
 */
package app.feed.ui

import analytics.AnalyticsEvent
import kotlin.jvm.internal.Lambda

internal class CloseAction(private val presenter: PeltedorPresenter) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        presenter.apply {
            analyticsTracker.sendEvent(AnalyticsEvent.Closed, peltedorGroupItem, storyItem)
            onClosed()
        }
    }
}
