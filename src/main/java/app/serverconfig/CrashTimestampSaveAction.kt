package app.serverconfig

class CrashTimestampSaveAction(
    val timestamp: Long
) : suspend (s7.b_2) -> Unit {

    /**
     * Uses the key CrashTimestampCollector reads, so the two must stay in step.
     */
    override suspend operator fun invoke(preferences: s7.b_2) {
        preferences.e(AnrTimestampSaver.CrashReasonKeys.crashReasonKey, timestamp)
    }
}
