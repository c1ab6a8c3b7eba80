/*
 * Sends web page views and raw web events to one AnalyticsService. Page views also record their
 * URL in GlobalProperties.
 */
package app.tracking2

import app.analytics4.Analytics
import app.events2.AnalyticsEvent
import app.tracking.AnalyticsService
import app.tracking.GlobalProperties

class WebAnalyticsDelegate(private val tracker: AnalyticsService) : WebAnalytics {

    override fun trackFlowersIframe(webData: AnalyticsEvent) {
        Analytics.trackAction(
            "flowers_iframe",
            webData.linkName,
            tracker,
            webData.linkCategory ?: ""
        )
    }

    /**
     * Puts the URL into GlobalProperties before the event is sent; a screen named "Home" is sent
     * as "Web_Home".
     */
    override fun trackWebPage(url: String, screenName: String) {
        val params = mapOf("page_url" to url)
        GlobalProperties.putProperties(params)
        tracker.trackCustomEvent("Web_$screenName", params)
    }

    override fun addCustomKey(key: String) {
        if (key.isNotEmpty()) tracker.removeProperty(key)
    }

    /**
     * Ignores empty keys and passes any other key to removeProperty.
     */
    override fun removeCustomKey(key: String) {
        if (key.isNotEmpty()) tracker.removeProperty(key)
    }

    /**
     * A null event name becomes an empty string, and details are forwarded without mapping.
     */
    override fun trackWebEvent(webData: AnalyticsEvent) {
        tracker.trackEvent(
            webData.eventName ?: "",
            webData.details
        )
    }
}
