/*
 * Holds the one shared LocaleListCache instance for the process.
 */
package app.locale2

object LocaleCacheHolder {
    val instance = LocaleListCache()
}
