/*
 * Clears by delegating to the injected shared-preferences store's own clear call.
 */
package app.cache3

import app.prefs.SharedPrefsStore

class CacheClearerImpl(
    private val sharedPrefsStore: SharedPrefsStore<*>
) : CacheClearer {
    override fun clear() {
        sharedPrefsStore.clear()
    }
}
