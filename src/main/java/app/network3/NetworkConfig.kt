/*
 * Per-Network settings: base URL, cache and redirect flags, persona, language, access header,
 * retry strategy.
 */
package app.network3

import app.url.AppUrl

data class NetworkConfig(
    val baseUrl: AppUrl,
    val ignoreCache: Boolean = false,
    val preventRedirection: Boolean,
    val persona: String,
    val languageCode: String,
    val accessHeader: Pair<String, String>?,
    val retryStrategy: RetryStrategy
)
