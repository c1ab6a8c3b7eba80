/*
 * Declares the seven screen-level analytics events, each reported with only a screen name.
 */
package analytics3

interface AnalyticsTracker {
    fun trackLoad(screenName: String)
    fun trackClick(screenName: String)
    fun trackPageview(screenName: String)
    fun trackImpression(screenName: String)
    fun trackOpen(screenName: String)
    fun trackClose(screenName: String)
    fun trackSubmit(screenName: String)
}
