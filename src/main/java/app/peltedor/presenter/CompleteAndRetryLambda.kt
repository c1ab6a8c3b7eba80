/*
 * Records a Complete analytics event for the presenter's group and current story. It then asks the
 * presenter to retry if NetworkUtils reports the device offline.
 */
package app.peltedor.presenter

import android.content.Context
import app.util.NetworkUtils
import peltedor.analytics.AnalyticsEvent

internal class CompleteAndRetryLambda(
    private val context: Context,
    private val owner: PeltedorPresenter,
) : Function0<Unit> {
    override fun invoke() {
        owner.analyticsTracker.trackEvent(
            analyticsEvent = AnalyticsEvent.Complete,
            peltedorGroupItem = owner.peltedorGroupItem,
            storyItem = owner.currentStoryItem,
        )

        // Online devices skip the retry.
        if (!NetworkUtils.isOnline(context)) {
            owner.retry()
        }
    }
}
