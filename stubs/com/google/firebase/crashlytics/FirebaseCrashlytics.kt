// Stand-in for Firebase (analytics and crash reporting): the versions whose API the app calls are
// not served here, and the app starts no Firebase project. Only the members that the app calls; it
// records the settings and sends nothing.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    var collectionEnabled = false
        private set

    /** The custom keys that crash reports would carry. */
    val customKeys = mutableMapOf<String, String>()

    fun setCustomKeys(keysAndValues: CustomKeysAndValues) {
        customKeys.putAll(keysAndValues.keysAndValues)
    }

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}

class CustomKeysAndValues private constructor(val keysAndValues: Map<String, String>) {
    class Builder {
        private val keysAndValues = mutableMapOf<String, String>()

        fun putString(key: String, value: String): Builder = apply { keysAndValues[key] = value }

        fun build(): CustomKeysAndValues = CustomKeysAndValues(keysAndValues.toMap())
    }
}
