package app.contingency

import app.config.ContingencyType

suspend fun ContingencyAnalyticsEffect(viewModel: app.contingency.ContingencyViewModel) {
    val analytics = viewModel.analytics
    val config = viewModel.config
    when (config.contingencyType) {
        ContingencyType.NoInternet -> {
            analytics.trackCustomEvent("NoInternet", emptyMap())
        }
        ContingencyType.AppUnavailable -> {
            // Falls back to a fixed event name when the config has no screen name.
            val screen = config.screenName ?: "AppUnavailable"
            analytics.trackCustomEvent(screen, emptyMap())
        }
        ContingencyType.None -> Unit
    }
    // Tracked for every type, including None.
    analytics.trackEventByName("contingency_mode")
}
