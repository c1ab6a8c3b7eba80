package app.appcontrol

import app.evvoro.api.ConfigFetcher
import app.evvoro.api.FeatureFlags
import app.logging.AppLogger
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * A configuration fetcher that determines if a user has "early access" to the app
 * based on a future date specified in a feature flag.
 */
class EarlyAccessProvider(
    private val settingsStore: FeatureFlags,
) : ConfigFetcher {
    
    /**
     * Fetches whether early access is enabled by checking if the current time is before
     * a future date set in the feature flags.
     * @return `true` if the current time is before the early access date, `false` otherwise.
     */
    override suspend fun fetchConfig(): Boolean {
        // A missing or blank flag never reaches the parser, so early access stays off without
        // logging an error.
        val dateString = settingsStore.getString("global.early-access-time-machine.date", "") 
        if (dateString.isBlank()) return false
        
        // A parse failure is logged and treated as no early access. The value must carry an
        // offset, so a date-time without one is rejected.
        return runCatching {
            // Parse ISO_OFFSET_DATE_TIME
            val offsetDateTime = OffsetDateTime.parse(dateString, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            val earlyAccessTime = offsetDateTime.toInstant()  // Convert to Instant
            // Instants are compared regardless of offset. At the exact instant, or any time after
            // it, the result is false.
            Instant.now().isBefore(earlyAccessTime)
        }.onFailure { e ->
            AppLogger.tag("EarlyAccessProvider")
            AppLogger.error("Failed to parse date string: $dateString", e)
        }.getOrDefault(false)
    }
}
