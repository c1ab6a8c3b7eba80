package app.homepage

import app.tracking.AnalyticsService

/** An AnalyticsService that hands each tracked or custom event, with its properties, to [record]. */
class RecordingAnalytics(private val record: (String, Map<String, Any?>) -> Unit) : AnalyticsService {
    override fun identify(userId: String) {}
    override fun setProperty(key: String, value: String) {}
    override fun removeProperty(key: String) {}
    override fun setProperties(properties: Map<String, String>) {}
    override fun trackEvent(name: String, properties: Map<String, Any?>) = record(name, properties)
    override fun trackNamedEvent(screenName: String) {}
    override fun trackCustomEvent(event: String, properties: Map<String, Any?>) = record(event, properties)
    override fun flush() {}
    override fun sendDefaultProperties() {}
    override fun onPushReceived() {}
    override fun setGlobalProperties(properties: Map<String, Any?>) {}
    override fun initialize() {}
    override fun stop() {}
}
