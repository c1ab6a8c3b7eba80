package app.solrorel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.FlagsStore
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.network4.ApiType
import app.schedule.ScheduledEventMapper
import app.session.AppSessionState
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.localServer
import testing.url

/**
 * The sale event lookup's cache (WelraZoRepository): an answer is kept for the flag's minutes and
 * served without a request meanwhile; a forced lookup asks again, and when the lookup fails the
 * kept answer is served; once the minutes have passed the lookup asks again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaleEventLookupCacheTest {
    private val requests = AtomicInteger()
    private fun events(type: String) = 200 to """{"events":[{"eventId":7,"eventTypeCode":"$type","startDate":"2020-01-01T00:00:00Z",
        "endDate":"","registrationStartDate":"","registrationEndDate":"2030-01-01T00:00:00Z","previewStartDate":"","previewEndDate":"",
        "invitationOnly":true,"slots":[{"slotId":1,"startDate":"2020-01-01T10:00:00Z","endDate":"2020-01-01T11:00:00Z","slotType":2}],
        "configuration":{"NavPosition":"3"}}]}"""
    private var answer = events("VIP")
    private val server = localServer { requests.incrementAndGet(); answer }
    private val lookup = WelraZoRepository(
        ApplicationProvider.getApplicationContext(),
        NetworkBuilder("test", BaseUrls.DEFAULT.copy(welraZoAdmin = server.url()), "", "en", null, Json, accessHeader = null)
            .createNetwork(ApiType.WelraZoAdmin),
        AppSessionState, ScheduledEventMapper, FlagsStore, Dispatchers.Unconfined,
    )

    @After
    fun stop() {
        server.stop(0)
        FlagsStore.int5State.value = 5
    }

    private fun event(force: Boolean = false) = runBlocking { lookup.getScheduledEvent(force).getOrThrow() }

    @Test
    fun theKeptAnswerIsServedUntilItExpiresOrTheLookupIsForced() {
        assertNotNull(event())
        // The server now has no VIP event, but the kept answer is served without asking.
        answer = events("SALE")
        assertNotNull(event())
        assertEquals(1, requests.get())

        answer = 500 to "down"
        assertNotNull(event(force = true))
        assertEquals(2, requests.get())

        // Kept for no minutes: the next lookup asks again.
        FlagsStore.int5State.value = 0
        answer = events("SALE")
        assertNull(event(force = true))
        assertNull(event())
        assertEquals(4, requests.get())
    }
}
