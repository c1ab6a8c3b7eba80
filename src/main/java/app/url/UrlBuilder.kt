package app.url

/**
 * The brands repository's name for [AppUrlBuilder].
 */
typealias UrlBuilder = AppUrlBuilder
