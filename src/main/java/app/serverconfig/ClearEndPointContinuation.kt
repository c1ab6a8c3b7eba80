/*
 * Edit transform that removes the stored app id and beacon URL entries and leaves all other
 * preference keys as they are.
 */
package app.serverconfig

class ClearEndPointContinuation : suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit {

    override suspend operator fun invoke(preferences: androidx.datastore.preferences.core.MutablePreferences) {
        with(EndPointInfoStore.EndPointKeys) {
            preferences.remove(appIdKey)
            preferences.remove(beaconUrlKey)
        }
    }
}
