/*
 * Declares one contract: turning a given URL string into another URL string.
 */
package app.analytics

interface BaseUrlProvider {
    fun resolve(url: String): String
}
