/*
 * Edit transform that stores the given timestamp under the "reason_crash" key, replacing any
 * earlier value.
 */
package app.serverconfig

class CrashTimestampSaveAction(
    val timestamp: Long
) : suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit {

    override suspend operator fun invoke(preferences: androidx.datastore.preferences.core.MutablePreferences) {
        preferences[AnrTimestampSaver.CrashReasonKeys.crashReasonKey] = timestamp
    }
}
