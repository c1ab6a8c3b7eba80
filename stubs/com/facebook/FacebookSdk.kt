// Stand-in for the Facebook SDK settings that MainActivity sets after consent (the SDK is not
// started in this build): only the members called; it keeps the flags.
package com.facebook

object FacebookSdk {
    /** The flags as last set: auto init, automatic app events, advertiser id collection. */
    val flags = mutableMapOf<String, Boolean>()

    @JvmStatic
    fun setAutoInitEnabled(enabled: Boolean) {
        flags["autoInit"] = enabled
    }

    @JvmStatic
    fun setAutoLogAppEventsEnabled(enabled: Boolean) {
        flags["autoLogAppEvents"] = enabled
    }

    /** Automatic app events are on unless set off (the SDK's default). */
    @JvmStatic
    fun getAutoLogAppEventsEnabled(): Boolean = flags["autoLogAppEvents"] ?: true

    @JvmStatic
    fun setAdvertiserIDCollectionEnabled(enabled: Boolean) {
        flags["advertiserIDCollection"] = enabled
    }
}
