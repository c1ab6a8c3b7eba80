/*
 * Declares web page, web event, iframe and custom-key tracking calls for a tracker-backed
 * implementation.
 */
package app.tracking2

import app.events2.AnalyticsEvent

interface WebAnalytics {
    fun trackFlowersIframe(webData: AnalyticsEvent)
    fun trackWebPage(url: String, screenName: String)
    fun addCustomKey(key: String)
    fun removeCustomKey(key: String)
    fun trackWebEvent(webData: AnalyticsEvent)
}
