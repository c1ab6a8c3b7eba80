/*
 * Holds a scheduled-events response together with the instant when that cached copy expires.
 */
@file:OptIn(ExperimentalTime::class)

package app.welrazo.store

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import welrazo.network.ScheduledEventsResponseDTO

/**
 * The expiry is encoded as ISO-8601 text through InstantSerializer.
 */
@Serializable
@SerialName("totalplatform.agents.welraZo.store.EventCache")
data class EventCache(
    @Serializable(with = InstantSerializer::class)
    val cacheExpiryInstant: Instant,
    val scheduledEventsResponseDTO: ScheduledEventsResponseDTO
)
