/*
 * Logs each new ANR timestamp and saves it through a DataStore edit, with CrashTimestampSaveAction
 * writing it under the "reason_crash" long key.
 */
package app.serverconfig

import app.logging.Logger2
import androidx.datastore.preferences.core.edit

class AnrTimestampSaver(
    val dataStore: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>,
) {

    suspend fun saveAnrTimestamp(timestamp: Long) {
        Logger2.log("dtxStorage", "anr timestamp is updated: $timestamp")
        dataStore.edit(CrashTimestampSaveAction(timestamp))
    }

    object CrashReasonKeys {
        val crashReasonKey = androidx.datastore.preferences.core.longPreferencesKey("reason_crash")
    }
}
