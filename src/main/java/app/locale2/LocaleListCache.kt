/*
 * Turns the platform default LocaleList into a LocaleSnapshot of LanguageTagLocale wrappers and
 * rebuilds it only when a different list object comes back. lastLocaleList and cachedLocales are
 * read and replaced together under one lock.
 */
package app.locale2

import android.os.LocaleList

class LocaleListCache {
    private var lastLocaleList: LocaleList? = null
    private var cachedLocales: LocaleSnapshot? = null
    private val lock = ot.b_2()

    // Reuses the cached snapshot while the platform returns the same LocaleList instance.
    fun currentLocales(): LocaleSnapshot {
        // This is fetched before the lock is taken. The check uses !==, so an equal but new list
        // instance still forces a fresh snapshot.
        val list = LocaleList.getDefault()
        return synchronized(lock) {
            val cached = cachedLocales
            if (cached == null || list !== lastLocaleList) {
                val newSnapshot = buildSnapshot(list)
                lastLocaleList = list
                cachedLocales = newSnapshot
                newSnapshot
            } else {
                cached
            }
        }
    }

    private fun buildSnapshot(list: LocaleList): LocaleSnapshot {
        val size = list.size()
        // Keeps the list order, so snapshot index 0 is the platform's first locale.
        val locales = ArrayList<LanguageTagLocale>(size).apply {
            for (index in 0 until size) {
                add(LanguageTagLocale(list[index]))
            }
        }
        return LocaleSnapshot(locales)
    }
}
