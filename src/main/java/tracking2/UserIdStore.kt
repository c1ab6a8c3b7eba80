/*
 * Loads a stored user id from the app's default shared preferences once per process into a public
 * property.
 */
package tracking2

import android.preference.PreferenceManager
import com.facebook.FacebookSdk
import java.util.concurrent.locks.ReentrantReadWriteLock

object UserIdStore {
    private val TAG: String = UserIdStore::class.java.simpleName

    private val lock = ReentrantReadWriteLock()

    @Volatile
    private var loaded = false
    var userId: String? = null

    /**
     * The volatile flag skips locking after the first load, and the second check under the write
     * lock stops two racing threads from both reading preferences.
     */
    fun loadUserId() {
        if (!loaded) {
            lock.writeLock().lock()
            try {
                if (!loaded) {
                    userId =
                        PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext()).getString(
                            "com.facebook.appevents.AnalyticsUserIDStore.userID", null
                        )
                    loaded = true
                }
            } finally {
                lock.writeLock().unlock()
            }
        }
    }
}
