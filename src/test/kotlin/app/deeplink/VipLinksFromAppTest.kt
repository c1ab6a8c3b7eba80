package app.deeplink

import app.appcontrol.FlagsStore
import app.route.UrlRouter
import app.schedule.ScheduledEventMapper
import app.session.AppSessionState
import app.welrazo.WelraZoState
import appcontrol.FeatureFlags
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import testing.waitFor
import welrazo.network.ScheduledEventsResponseDTO

/**
 * The sale event's links in the started app (VipUrlParser among the store realm's link parsers), with the
 * sale event service on and an event scheduled: a signed-out visitor's slot link opens My Account; once
 * signed in, it opens the slot management page.
 */
@RunWith(RobolectricTestRunner::class)
class VipLinksFromAppTest {
    @After
    fun stop() {
        FlagsStore.boolState1.value = false
        WelraZoState.setSchedule(null)
        AppSessionState.customerAccountId.value = ""
        stopKoin()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun aSlotLinkOpensMyAccountSignedOutAndTheSlotPageSignedIn() {
        val controller = testing.launchOnlineInUk()
        waitFor(controller, "Home")
        val scope = GlobalContext.get().getScope(FeatureFlags.getRealmOrDefault().name)
        val navigation = scope.get<NavigationManager>()
        val router = scope.get<UrlRouter>()
        FlagsStore.boolState1.value = true
        // An event with no slot open, as the sale event lookup maps it.
        WelraZoState.setSchedule(ScheduledEventMapper.toScheduledEvent(Json.decodeFromString(ScheduledEventsResponseDTO.serializer(),
            """{"events":[{"eventId":7,"eventTypeCode":"VIP","startDate":"2020-01-01T00:00:00Z","endDate":"","registrationStartDate":"",
               "registrationEndDate":"","previewStartDate":"","previewEndDate":"","invitationOnly":true,"slots":[],"configuration":{}}]}""")))
        val link = "https://www.retailer.example/slotmanagement"

        runBlocking { router.process(link, null, false) }
        val signedOut = navigation.backStacks.value.getValue(navigation.currentTab.value).last()
        assertTrue(signedOut.toString(), signedOut is Screen.MyAccount)

        AppSessionState.customerAccountId.value = "123"
        runBlocking { router.process(link, null, false) }
        val signedIn = navigation.backStacks.value.getValue(navigation.currentTab.value).last()
        assertTrue(signedIn.toString(), signedIn is Screen.SlotManagementScreen)
    }
}
