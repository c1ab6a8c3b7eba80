/*
 * Turns UI interactions into analytics events through the injected service. Most methods build a
 * property map with one event key, add a client marker when the app control state reports the
 * Seasons realm, and send it under an area name such as PDP or header. Three methods go through
 * the shared Analytics.track helper instead, and the logout method resets global properties rather
 * than sending an event.
 */
package app.analytics5

import app.appcontrol.AppControlState
import app.tracking.AnalyticsService
import navigation3.HeroNavItem
import app.analytics4.Analytics

internal class AnalyticsEventTracker(
    private val analytics: AnalyticsService
) : AnalyticsEvents {

    override fun trackPdpView() {
        // Mutable so the realm check can add the client key before sending.
        val props = mutableMapOf<String, Any>("pdp_view_bag" to "open")
        if (AppControlState.isSeasonsRealm()) {
            props["client"] = "Seasons"
        }
        analytics.trackEvent("PDP", props)
    }

    override fun trackBackToNext() {
        val props = mutableMapOf<String, Any>("back_to_next" to "exit")
        if (AppControlState.isSeasonsRealm()) {
            props["client"] = "Seasons"
        }
        analytics.trackEvent("header", props)
    }

    override fun trackMenuToggle(isOpen: Boolean) {
        // The flag becomes the value sent: true gives "open", false gives "close".
        Analytics.track("menu", if (isOpen) "open" else "close", analytics, "settings")
    }

    override fun trackNextPayQuicklink() {
        Analytics.track("nav_quicklink_name", "next pay", analytics, "header")
    }

    override fun trackBackToHomepage() {
        Analytics.track("next_icon", "Back to Homepage", analytics, "header")
    }

    override fun trackCategoryOpen(title: String) {
        val props = mutableMapOf<String, Any>("nav_cat_open" to title)
        if (AppControlState.isSeasonsRealm()) {
            props["client"] = "Seasons"
        }
        analytics.trackEvent("header", props)
    }

    override fun trackPdpCheckoutStart() {
        val props = mutableMapOf<String, Any>("pdp_start_checkout" to "Open")
        if (AppControlState.isSeasonsRealm()) {
            props["client"] = "Seasons"
        }
        analytics.trackEvent("PDP", props)
    }

    override fun trackToolBarOpen(tab: HeroNavItem) {
        val props = mutableMapOf<String, Any>("tool_bar_open" to tab.title)
        if (AppControlState.isSeasonsRealm()) {
            props["client"] = "Seasons"
        }
        analytics.trackEvent("tool_bar", props)
    }

    /**
     * Sends no event of its own: it reinitialises the service, records logged_in_status as the
     * string "false", then sends the default properties.
     */
    override fun trackLoggedOut() {
        analytics.initialize()
        analytics.setGlobalProperties(
            mapOf("logged_in_status" to "false")
        )
        analytics.sendDefaultProperties()
    }

}
