// Stand-in for Firebase (analytics and crash reporting): the versions whose API the app calls are
// not served here, and the app starts no Firebase project. Only the members that the app calls; it
// records the settings and sends nothing.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    var collectionEnabled = false
        private set

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
