/*
 * Reads the stored server configuration once from a preferences DataStore, with fallbacks at two
 * stages. Read errors from the DataStore become empty preferences, which ServerConfigFlow maps to
 * its per-key defaults. An error thrown while mapping is replaced by a whole default configuration
 * with the same values.
 */
package app.serverconfig

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

class ServerConfigDataSource(private val dataStore: DataStore<Preferences>) {

    /**
     * Returns the current server configuration if exists (with default values for unspecified
     * settings).
     *
     * @return current server configuration if exists.
     */
    suspend fun getServerConfiguration(): ServerConfiguration {
        // first() takes only the current snapshot and then stops collecting, so the call returns
        // instead of observing later changes.
        return ServerConfigFlow(
            dataStore.data
                .catch { emit(emptyPreferences()) }
        )
            .catch {
                emit(
                    ServerConfiguration(
                        maxBeaconSizeKib = 1024,
                        maxEventSizeKib = 256,
                        revision = 0L,
                        capture = true
                    )
                )
            }
            .first()
    }

    object PreferenceKeys {
        /**
         * The stored names carry an sc_ prefix, and ClearPreferences removes exactly these four
         * keys.
         */
        val REVISION_KEY = longPreferencesKey("sc_revision")
        val MAX_BEACON_SIZE_KIB_KEY = intPreferencesKey("sc_max_beacon_size_kib")
        val MAX_EVENT_SIZE_KIB_KEY = intPreferencesKey("sc_max_event_size_kib")
        val CAPTURE_KEY = booleanPreferencesKey("sc_capture")
    }
}
