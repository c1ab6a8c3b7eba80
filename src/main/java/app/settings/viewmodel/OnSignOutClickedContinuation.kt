/*
 * Signs the user out in a fixed order. It calls teardown on the NextPay service and resets
 * sessionStore, then pushes signed-out analytics globals and flushes them. Finally it reloads
 * settings, clears the WelraZo cache, and clears and reloads the navigator.
 */
package app.settings.viewmodel

import app.session.AppSessionState

class OnSignOutClickedContinuation(private val viewModel: AppSettingsViewModel) {

    suspend fun invoke() {
        val pref = viewModel.preferences

        pref.teardown()
        viewModel.sessionStore.reset()

        // Analytics globals are reset to the signed-out state.
        val visitorId = AppSessionState.credentialsFlow.value.visitorID
        val rpId = AppSessionState.userProfileFlow.value.roamingProfileId
        val global = mapOf("visitor_id" to visitorId, "rpid" to rpId, "logged_in_status" to "false", "soft_logged_in_status" to "false")

        val snowplow = viewModel.requestBuilder
        snowplow.setGlobalProperties(global)
        // After the bulk setGlobalProperties call, each of the four entries is also set as an
        // individual property.
        global.forEach {
            snowplow.setProperty(it.key, it.value)
        }
        snowplow.flush()

        viewModel.settingsRepository.load()
        viewModel.cacheStore.clearAll()

        viewModel.navigator.clearSession()
        viewModel.navigator.reload()
    }
}
