package app.solrorel

import app.config3.ScheduledEvent

/**
 * Interface for fetching sale event data.
 */
interface ScheduledEventSource {

    /**
     * Fetches the current sale event schedule.
     * Will return from cache if valid, otherwise fetches from network.
     */
    suspend fun getScheduledEvent(forceRefresh: Boolean): Result<ScheduledEvent?>

    /** Clears the cached event data. */
    fun clearCache()
}
