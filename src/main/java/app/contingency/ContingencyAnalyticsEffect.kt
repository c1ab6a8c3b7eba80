/*
 * Sends one custom analytics event per contingency type, then a contingency_mode event on every
 * call, including for None.
 */
package app.contingency

import app.config.ContingencyType

suspend fun ContingencyAnalyticsEffect(viewModel: contingency.viewmodel.ContingencyViewModel) {
    val analytics = viewModel.analytics
    val config = viewModel.config
    when (config.contingencyType) {
        ContingencyType.NoInternet -> {
            analytics.trackCustomEvent("NoInternet", emptyMap())
        }
        ContingencyType.AppUnavailable, ContingencyType.ForcedContingency -> {
            // A null screen name falls back to AppUnavailable, even for ForcedContingency.
            val screen = config.screenName ?: "AppUnavailable"
            analytics.trackCustomEvent(screen, emptyMap())
        }
        ContingencyType.None -> Unit
    }
    analytics.trackEvent("contingency_mode")
}
