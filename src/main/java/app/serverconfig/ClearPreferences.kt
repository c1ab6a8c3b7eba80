/*
 * Removes the four stored server-configuration entries, so later reads through ServerConfigFlow
 * fall back to its per-key defaults.
 */
package app.serverconfig

import androidx.datastore.preferences.core.MutablePreferences
import app.serverconfig.ServerConfigDataSource.PreferenceKeys.CAPTURE_KEY
import app.serverconfig.ServerConfigDataSource.PreferenceKeys.MAX_BEACON_SIZE_KIB_KEY
import app.serverconfig.ServerConfigDataSource.PreferenceKeys.MAX_EVENT_SIZE_KIB_KEY
import app.serverconfig.ServerConfigDataSource.PreferenceKeys.REVISION_KEY

class ClearPreferences(private val preferences: MutablePreferences) {

    /**
     * Mutates the passed MutablePreferences in place; nothing is written to storage here.
     */
    fun clear() {
        preferences.apply {
            remove(REVISION_KEY)
            remove(MAX_BEACON_SIZE_KIB_KEY)
            remove(MAX_EVENT_SIZE_KIB_KEY)
            remove(CAPTURE_KEY)
        }
    }
}
