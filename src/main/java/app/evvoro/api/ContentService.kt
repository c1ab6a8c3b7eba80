package app.evvoro.api

import app.appcontrol.AppControlState

/**
 * The app's configuration: the selected country, language and realm, and the session's state.
 */
interface ContentService {
    fun getConfig(): AppControlState

    /** Reloads the configuration (routes, flags, locale) from its sources. */
    suspend fun refresh()

    /** Applies launch arguments, e.g. an environment override given by a test session. */
    suspend fun handleLaunchArguments(launchArguments: String?)
}
