/*
 * Declares a single operation for wiping cached data held elsewhere.
 */
package app.cache3

interface CacheClearer {
    fun clear()
}
