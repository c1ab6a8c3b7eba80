package app.welrazo

import testing.noOverrides
import androidx.test.core.app.ApplicationProvider
import app.config3.ScheduledEvent
import app.connectivity.FeatureFlagProvider
import app.connectivity.FeatureFlagStore
import app.models2.UserProfile
import app.schedule.ScheduledEventMapper
import app.session.AppSessionStateProvider
import app.solrorel.ScheduledEventSource
import app.solrorel.SessionRepository
import app.welrazo.store.WelraZoSession
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import welrazo.network.ScheduledEventsResponseDTO

/**
 * The sale-event lookup sets the schedule and the active slot: inside a slot the user shops,
 * otherwise the event is in preview; with the service flag off nothing changes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WelraZoTest {
    private fun event(slotStart: String, slotEnd: String): ScheduledEvent = ScheduledEventMapper.toScheduledEvent(
        Json.decodeFromString(
            ScheduledEventsResponseDTO.serializer(),
            """{"events":[{"eventId":7,"eventTypeCode":"VIP","startDate":"2020-01-01T00:00:00Z","endDate":"",
               "registrationStartDate":"","registrationEndDate":"","previewStartDate":"","previewEndDate":"",
               "invitationOnly":true,"slots":[{"slotId":1,"startDate":"$slotStart","endDate":"$slotEnd","slotType":1}],
               "configuration":{}}]}"""
        )
    )!!

    private var next: ScheduledEvent? = null

    private fun welraZo(): WelraZo {
        val settings = noOverrides
        val flags = FeatureFlagProvider(Json, FeatureFlagStore(ApplicationProvider.getApplicationContext(), lazyOf(settings)))
        val source = object : ScheduledEventSource {
            override suspend fun getScheduledEvent(forceRefresh: Boolean) = Result.success(next)
            override fun clearCache() = Unit
        }
        val sessions = object : SessionRepository {
            override fun setSessionCookies() = Unit
            override suspend fun getSaleSession() = WelraZoSession.createEmpty()
            override fun clearSession() = Unit
        }
        val account = object : AppSessionStateProvider {
            override fun customerAccountIdState() = MutableStateFlow("42")
            override fun userProfileState() = MutableStateFlow(UserProfile.EMPTY)
        }
        // Its own account collector is stopped, so only the test's calls look up.
        return WelraZo(source, sessions, flags, account).also { it.cancelScope() }
    }

    @Test
    fun activeSlotFollowsTheSlotTimes() = runBlocking {
        val client = LDClient.init()
        client.setFlag("app.saleeventservice.is-enabled", LDValue.of(true))
        val welraZo = welraZo()

        next = event("2020-01-01T10:00:00Z", "2999-01-01T00:00:00Z")
        welraZo.getScheduledEvent(true)
        assertEquals(WelraZoSlot.ACTIVE_SHOPPING_SLOT, WelraZoState.getActiveSlotFlow().value)
        assertEquals(7, WelraZoState.currentSession?.eventID)

        next = event("2020-01-01T10:00:00Z", "2020-01-01T11:00:00Z")
        welraZo.getScheduledEvent(true)
        assertEquals(WelraZoSlot.ACTIVE_PREVIEW_SLOT, WelraZoState.getActiveSlotFlow().value)

        client.setFlag("app.saleeventservice.is-enabled", LDValue.of(false))
        WelraZoState.setActiveSlot(WelraZoSlot.NO_ACTIVE_SLOT)
        next = event("2020-01-01T10:00:00Z", "2999-01-01T00:00:00Z")
        welraZo.getScheduledEvent(true)
        assertEquals(WelraZoSlot.NO_ACTIVE_SLOT, WelraZoState.getActiveSlotFlow().value)
    }
}
