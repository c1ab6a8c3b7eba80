package app.allaro

import app.evvoro.api.ContentService
import sessionapi.MasIdRepository

/**
 * The last steps of sign-out (app.settings.viewmodel.OnSignOutClickedContinuation): clearSession
 * drops the session's credentials, profile and web cookies and loads a fresh session; reload then
 * reloads the configuration, which relaunches the store signed out.
 */
class DeviceInfoTask(private val session: MasIdRepository, private val config: ContentService) {
    suspend fun clearSession() = session.refreshSession(clearAll = true)

    suspend fun reload() = config.refresh()
}
