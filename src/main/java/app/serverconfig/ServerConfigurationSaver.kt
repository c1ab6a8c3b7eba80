/*
 * Edit transform that writes all four fields of a ServerConfiguration under the
 * ServerConfigDataSource.PreferenceKeys keys, overwriting any values saved before.
 */
package app.serverconfig

class ServerConfigurationSaver(val config: ServerConfiguration) : suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit {

    override suspend operator fun invoke(preferences: androidx.datastore.preferences.core.MutablePreferences) {
        with(ServerConfigDataSource.PreferenceKeys) {
            preferences[REVISION_KEY] = config.revision
            preferences[MAX_BEACON_SIZE_KIB_KEY] = config.maxBeaconSizeKib
            preferences[MAX_EVENT_SIZE_KIB_KEY] = config.maxEventSizeKib
            preferences[CAPTURE_KEY] = config.capture
        }
    }
}
