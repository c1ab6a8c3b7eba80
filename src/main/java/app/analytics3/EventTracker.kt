/*
 * Contract for trackers that report raw event maps and an open event.
 */
package app.analytics3

interface EventTracker {
    fun track(map: Map<String, Any>)
    fun trackOpen()
}
