package app.tracking

interface AnalyticsService {
    fun identify(userId: String)
    fun setProperty(key: String, value: String)
    fun removeProperty(key: String)
    fun setProperties(properties: Map<String, String>)
    fun trackEvent(name: String, properties: Map<String, Any?>)
    /**
     * Shorthand for tracking an event with an empty property map.
     */
    fun trackEvent(name: String) {
        trackEvent(name, emptyMap())
    }
    /**
     * Implementations may rename this parameter, as named arguments follow the overriding name.
     */
    fun trackNamedEvent(screenName: String)
    /**
     * An event of a screen with its action, as the product pages send their button and content
     * events.
     */
    fun trackEventWithScreen(name: String, action: String, screen: String) {
        trackEvent(name, mapOf("action" to action, "screen" to screen))
    }
    fun trackCustomEvent(event: String, properties: Map<String, Any?>)
    fun flush()
    fun sendDefaultProperties()
    fun onPushReceived()
    fun setGlobalProperties(properties: Map<String, Any?>)
    fun initialize()
    fun stop()
}
