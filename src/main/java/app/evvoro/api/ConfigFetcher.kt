package app.evvoro.api

/**
 * Whether the early-access sale is open now.
 */
interface ConfigFetcher {
    suspend fun fetchConfig(): Boolean
}
