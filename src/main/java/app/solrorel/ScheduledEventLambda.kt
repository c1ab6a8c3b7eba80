package app.solrorel

import app.welrazo.store.EventCache
import app.network4.HttpMethod
import app.network4.NetworkRequest
import app.network4.HttpStatusRanges
import welrazo.network.ScheduledEventsResponseDTO
import app.url.AppUrlBuilder
import app.logging.AppLogger as ErrorReporterHolder
import app.config3.ScheduledEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

/**
 * Retrieval logic of [WelraZoRepository.getScheduledEvent].
 *
 * Returns the cached event while it is still valid, otherwise requests it from the network
 * and caches the response. If that fails, the cached event is returned when present.
 *
 * @param repository The [WelraZoRepository] providing the network client, cache and mapper.
 * @param forceRefresh Whether to skip the cached event and request it from the network.
 */
@OptIn(ExperimentalTime::class)
class ScheduledEventLambda(
    private val repository: WelraZoRepository,
    private val forceRefresh: Boolean
) {

    suspend operator fun invoke(scope: CoroutineScope): Result<ScheduledEvent?> {
        val cacheStore = repository.cacheStore
        val mapper = repository.remote
        // The same key is used when the response is written back below.
        val cache = cacheStore.get("sale_event_cache_store")

        // Handle cache if not forcing a refresh.
        if (!forceRefresh && cache?.scheduledEventsResponseDTO != null && Clock.System.now() < cache.cacheExpiryInstant) {
            // A cached DTO that fails to map is returned as a failure rather than falling through
            // to the network.
            return runCatching { mapper.toScheduledEvent(cache.scheduledEventsResponseDTO) }
        }

        // Get sale event details
        val accountNumber = repository.appSessionMonitor.customerAccountIdState().value
        val request = NetworkRequest.create(
            method = HttpMethod.GET,
            url = AppUrlBuilder().addPathSegments("event/lookup").addQueryParameter("AccountNumber", accountNumber).build(),
            headers = mapOf(
                "X-AppApiKey" to "YOUR_APP_API_KEY",
                "x-next-client-type" to "APPS"
            )
        )
        // A send failure, or any exception thrown inside this block, leaves result as a failure.
        var result: Result<ScheduledEvent?> = repository.settings.send(request).mapCatching { response ->
            val json = Json {
                encodeDefaults = false
                allowStructuredMapKeys = true
                isLenient = true
                ignoreUnknownKeys = true
                useAlternativeNames = true
            }
            // A non-2xx status or a missing body becomes a failure, which getOrThrow below
            // rethrows into mapCatching.
            val decoded: Result<ScheduledEventsResponseDTO> = if (response.statusCode in HttpStatusRanges.SUCCESS) {
                val body = response.body
                if (body != null) {
                    try {
                        Result.success(json.decodeFromString(ScheduledEventsResponseDTO.serializer(), body))
                    } catch (e: SerializationException) {
                        Result.failure(e)
                    }
                } else {
                    Result.failure(IllegalArgumentException("Data is null, cannot decode"))
                }
            } else {
                Result.failure(IllegalArgumentException("Status code is not in the 2xx range"))
            }
            val dto = decoded.getOrThrow()

            // Reset Cache
            val expiry = Clock.System.now() +
                repository.flagsMonitor.int5Flow.value.toDuration(DurationUnit.MINUTES)
            // The expiry is now plus cacheDurationMinutes; a value of 15 keeps the response for 15
            // minutes. The cache is written before mapping, so a mapping failure still leaves the
            // new cache in place.
            cacheStore.put(EventCache(expiry, dto), "sale_event_cache_store")
            mapper.toScheduledEvent(dto)
        }

        val error = result.exceptionOrNull()
        // On failure the cached DTO is used whatever its expiry and even when forceRefresh was
        // set. With no cache the result is success(null).
        if (error != null) {
            ErrorReporterHolder.tag("WelraZo")
            ErrorReporterHolder.logException("getScheduledEvent", error)
            // Return cached even if the query failed.
            result = Result.success(cache?.scheduledEventsResponseDTO?.let { mapper.toScheduledEvent(it) })
        }
        return result
    }
}
