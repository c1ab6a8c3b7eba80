package app.serverconfig

class CrashTimestampCollector<T>(
    val collector: w00.g_2<Long>,
) : w00.g_2<T> {

    override suspend fun a(value: T) {
        // Values must be s7.g_2. A missing timestamp is passed on as -1.
        val lastSavedAnrTimestamp = (value as s7.g_2).b(AnrTimestampSaver.CrashReasonKeys.crashReasonKey) ?: -1L
        collector.a(lastSavedAnrTimestamp)
    }
}
