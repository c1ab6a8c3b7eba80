package app.schedule

import app.config3.EventType
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import welrazo.network.ScheduledEventsResponseDTO
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * The sale-event lookup's mapping: only a started VIP event is kept, and missing or bad dates take
 * the default bounds.
 */
@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScheduledEventMapperTest {
    private fun response(type: String, start: String) = Json.decodeFromString(
        ScheduledEventsResponseDTO.serializer(),
        """{"events":[{"eventId":7,"eventTypeCode":"$type","startDate":"$start","endDate":"",
           "registrationStartDate":"bad","registrationEndDate":"2030-01-01T00:00:00Z","previewStartDate":"",
           "previewEndDate":"","invitationOnly":true,"slots":[{"slotId":1,"startDate":"2020-01-01T10:00:00Z",
           "endDate":"2020-01-01T11:00:00Z","slotType":2}],"configuration":{"NavPosition":"3"}}]}"""
    )

    @Test
    fun startedVipEventIsMappedWithDefaultBounds() {
        val event = ScheduledEventMapper.toScheduledEvent(response("VIP", "2020-01-01T00:00:00Z"))!!

        assertEquals(EventType.VIP, event.eventTypeCode)
        assertEquals(Instant.DISTANT_FUTURE, event.dateRange.end)
        assertEquals(Instant.DISTANT_PAST, event.registrationDateRange.start)
        assertEquals(1, event.slots.single().slotID)
        assertEquals(3, event.configuration.navPosition)
        assertEquals("VIP", event.configuration.brandingName)
    }

    @Test
    fun saleOrFutureEventsAreDropped() {
        assertNull(ScheduledEventMapper.toScheduledEvent(response("SALE", "2020-01-01T00:00:00Z")))
        assertNull(ScheduledEventMapper.toScheduledEvent(response("VIP", "2999-01-01T00:00:00Z")))
        assertNull(ScheduledEventMapper.toScheduledEvent(ScheduledEventsResponseDTO()))
    }
}
