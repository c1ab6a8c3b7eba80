package analytics2

import analytics.events.AnalyticsEvent

/**
 *
 * Interface for listening to and reacting to analytics data being sent.
 *
 */
public interface AnalyticsListener {

    /**
     * Called when a userId is sent
     *
     * @property userId the id of the user
     */
    public fun onIdentify(userId: String): Unit = Unit

    /**
     * Called when a user property is sent
     *
     * @property name the name of the property
     * @property value the value of the property
     */
    public fun onUserProperty(name: String, value: String): Unit = Unit

    /**
     * Called when an event is sent
     *
     * @property name the name of the event
     */
    public fun onEvent(name: String): Unit = Unit

    /**
     * Called when attributes are sent
     *
     * @property map the map of attributes with their values
     */
    public fun onAttributes(map: Map<String, String>): Unit = Unit

    /**
     * Called when an event is sent
     *
     * @property name the name of the event
     * @property map the map of attributes
     */
    public fun onTrack(name: String, map: Map<String, Any?>?): Unit = Unit

    /**
     * Called when the user views a screen
     *
     * @property name the name of the screen
     */
    public fun onScreen(name: String): Unit = Unit

    /**
     * Called when a screen event is sent
     *
     * @property name the name of the event
     * @property map the map of attributes
     */
    public fun onScreenEvent(name: String, map: Map<String, Any?>?): Unit = Unit

    /**
     * Called when a reset is sent. Like every callback here, the default does nothing, so
     * listeners override only what they need.
     */
    public fun onReset(): Unit = Unit

    /**
     * Called when a flush is sent. The default does nothing.
     */
    public fun onFlush(): Unit = Unit

    /**
     * Called when a shutdown is sent. The default does nothing.
     */
    public fun onShutdown(): Unit = Unit

    /**
     * Called when an error is reported
     *
     * @property error the Throwable that was thrown
     */
    public fun onError(error: Throwable): Unit = Unit

    /**
     * Called when a content issue is reported
     *
     * @property contentIssue the issue that was reported
     */
    public fun onContentIssue(contentIssue: AnalyticsEvent): Unit = Unit
}
