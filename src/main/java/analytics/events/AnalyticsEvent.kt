package analytics.events

import app.analytics.AnalyticsParamKey

/**
 * A content problem that the app reports to its analytics listeners (onContentIssue): its type,
 * its data and the area of the app it was seen in. It is thrown and logged as an error too.
 */
abstract class AnalyticsEvent(
    val type: String,
    val data: Map<AnalyticsParamKey, String>,
    val area: String
) : Exception(type) {
    class ContentIssue(type: String, data: Map<AnalyticsParamKey, String>, area: String) :
        AnalyticsEvent(type, data, area)
}
