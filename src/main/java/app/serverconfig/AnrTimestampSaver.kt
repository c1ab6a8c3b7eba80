package app.serverconfig

import app.logging.Logger2
import com.lansano.otpublishers.headless.Internal.b_2

class AnrTimestampSaver(
    val dataStore: o7.i_2<s7.g_2>,
) {

    suspend fun saveAnrTimestamp(timestamp: Long) {
        Logger2.log("dtxStorage", "anr timestamp is updated: $timestamp")
        // Stores the value under crashReasonKey, the same key CrashTimestampCollector reads back.
        b_2.b(dataStore, CrashTimestampSaveAction(timestamp))
    }

    object CrashReasonKeys {
        val crashReasonKey = s7.g_2.a_2<Long>("reason_crash")
    }
}
