/*
 * Declares the account analytics calls that a tracker-backed implementation turns into events and
 * properties: login outcomes, registration stages, forgotten password, webview screens and user
 * identity.
 */
package app.tracking2

import app.events3.ViewEvent

interface AccountWebAnalytics {
    fun trackLoginSuccess(attempt: ViewEvent.LogInAttempt)
    fun setLoggedInStatus(loggedInStatus: String)
    fun trackForgottenPassword()

    fun trackRegistrationSuccess(event: ViewEvent.DorsalinRegistered)
    fun trackRegistrationFail()
    fun trackLoginMethodSuccess(attempt: ViewEvent.LogInAttempt)
    fun trackAccountEvent(map: Map<String, String>)
    fun trackWebviewScreen(screenName: String, hasWebPrefix: Boolean)
    fun setUserId(userId: String)
    fun trackLoginFailed(attempt: ViewEvent.LogInAttempt)
    fun trackRegistrationBegin()
    fun trackRegistrationComplete()
}
