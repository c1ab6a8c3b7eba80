package app.serverconfig

class CrashTimestampCollector<T>(
    val collector: kotlinx.coroutines.flow.FlowCollector<Long>,
) : kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values must be androidx.datastore.preferences.core.Preferences. A missing timestamp is passed on as -1.
        val lastSavedAnrTimestamp = (value as androidx.datastore.preferences.core.Preferences)[AnrTimestampSaver.CrashReasonKeys.crashReasonKey] ?: -1L
        collector.emit(lastSavedAnrTimestamp)
    }
}
