/*
 * Implements the account analytics calls by writing events, user properties and global properties
 * to the single AnalyticsService passed in at construction. Login and account calls become named
 * events with small parameter maps. Registration stages go through Analytics.trackAction. Identity
 * calls store the same value in several places at once. Registration success also reads the
 * current profile from AppSessionState, so a UserProfile must be there when it is called.
 */
package app.tracking2

import app.analytics4.Analytics
import app.events3.ViewEvent
import app.models2.UserProfile
import app.session.AppSessionState
import app.tracking.AnalyticsService
import timber.log.Timber

class AccountWebAnalyticsDelegate(private val tracker: AnalyticsService) :
    AccountWebAnalytics {
    override fun trackLoginSuccess(attempt: ViewEvent.LogInAttempt) {
        tracker.trackEvent(
            "login",
            mapOf(
                "method" to attempt.method,
                "login_attempt" to "Success"
            )
        )
    }

    /**
     * Writes the status as a user property and then as a global property, and only after both
     * writes asks the tracker to send its default properties.
     */
    override fun setLoggedInStatus(loggedInStatus: String) {
        tracker.setProperty("logged_in_status", loggedInStatus)
        tracker.setGlobalProperties(mapOf("logged_in_status" to loggedInStatus))
        tracker.sendDefaultProperties()
    }

    override fun trackForgottenPassword() {
            tracker.trackEvent(
                "account",
                mapOf("forgotten_password" to true)
            )
    }

    override fun trackRegistrationSuccess(event: ViewEvent.DorsalinRegistered) {
        // Trims the email so surrounding whitespace is not sent. The plain cast on the next line
        // requires the session flow to hold a UserProfile.
        val registered = event.email.trim()

        val rpid = (AppSessionState.userProfileFlow.value as UserProfile).roamingProfileId
        tracker.setProperties(
            mapOf(
                "registered" to registered,
                "rpid" to rpid
            )
        )
    }


    override fun trackRegistrationFail() {
        Analytics.trackAction(
            "action",
            "registration_fail",
            tracker,
            "registration_input"
        )
    }


    /**
     * Sends the same parameters as trackLoginSuccess, but uses the method itself as the event
     * name, so a method of "email" produces an event named "email".
     */
    override fun trackLoginMethodSuccess(attempt: ViewEvent.LogInAttempt) {
        tracker.trackEvent(
            attempt.method,
            mapOf(
                "method" to attempt.method,
                "login_attempt" to "Success"
            )
        )
    }

    override fun trackAccountEvent(map: Map<String, String>) {
        tracker.trackEvent("account", map)
    }

    override fun trackWebviewScreen(screenName: String, hasWebPrefix: Boolean) {
        // A name that already has the prefix is sent as it is; otherwise "Web_" is added, so
        // "Home" with hasWebPrefix false becomes "Web_Home".
        val trackEventName = if (hasWebPrefix)screenName else "Web_$screenName"
        tracker.trackCustomEvent(trackEventName, emptyMap())
        Timber.tag("AccountWebAnalyticsDelegate")
        Timber.d("trackWebviewScreen: $trackEventName")
    }

    /**
     * Stores the same id as the rpid property, as the tracker identity and as a global property.
     */
    override fun setUserId(userId: String) {
        tracker.setProperty("rpid", userId)
        tracker.identify(userId)
        tracker.setGlobalProperties(mapOf("rpid" to userId))

    }

    override fun trackLoginFailed(attempt: ViewEvent.LogInAttempt) {
        tracker.trackEvent(
            "login",
            mapOf(
                "method" to attempt.method,
                "login_attempt" to "Failed"
            )
        )
    }

    override fun trackRegistrationBegin() {
        Analytics.trackAction(
            "action",
            "registration_begin",
            tracker,
            "registration"
        )
    }

    override fun trackRegistrationComplete() {
        Analytics.trackAction(
            "action",
            "registration_complete",
            tracker,
            "registration"
        )
    }

}
