package appstate

/**
 * The app's remote state (realm data and feature flags), refreshed as the app comes and goes.
 */
interface AppStateService {
    fun onRefreshRequested()
    fun refreshRealmState()
    fun getFlags()
}
