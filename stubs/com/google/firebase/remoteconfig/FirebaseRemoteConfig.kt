// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here
// serves; the app starts no Firebase project. There is no config server: a fetch fails, so no
// remote value is ever activated and the app keeps the defaults its callers pass.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfigException(message: String) : Exception(message)

/** One remote value, read as text. */
class FirebaseRemoteConfigValue(private val value: String) {
    fun asString(): String = value
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 43200L

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { interval = seconds }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(interval)
    }
}

class FirebaseRemoteConfig private constructor() {
    private val activated = LinkedHashMap<String, FirebaseRemoteConfigValue>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    /** The activated values by key (none: nothing is ever fetched). */
    val all: Map<String, FirebaseRemoteConfigValue>
        get() = LinkedHashMap(activated)

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Fails as a fetch without a server does; the values in force stay. */
    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(FirebaseRemoteConfigException("No remote config server"))

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
