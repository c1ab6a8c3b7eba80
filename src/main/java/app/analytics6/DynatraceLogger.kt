/*
 * Forwards Timber logs at ERROR or higher that carry a throwable to the tracker as errors;
 * AnalyticsEvent throwables also become content issues.
 */
package app.analytics6

import android.util.Log
import timber.log.Timber
import analytics.events.AnalyticsEvent

class DynatraceLogger : Timber.Tree() {
    val minLevel = Log.ERROR
    val tracker = DynatraceTrackerAdapter()

    override fun log(level: Int, tag: String?, message: String, t: Throwable?) {
        if (level < minLevel) return
        if (t != null) tracker.delegate.onError(t)
        if (t is AnalyticsEvent) tracker.delegate.onContentIssue(t)
    }
}
