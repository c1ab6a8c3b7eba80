/*
 * Callback that only reports a Liked analytics event for the presenter's current group and story.
 */
package app.feed.ui

import analytics.AnalyticsEvent
import kotlin.jvm.internal.Lambda

internal class LikeAction(private val presenter: PeltedorPresenter) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        presenter.analyticsTracker.sendEvent(AnalyticsEvent.Liked, presenter.peltedorGroupItem, presenter.storyItem)
    }
}
