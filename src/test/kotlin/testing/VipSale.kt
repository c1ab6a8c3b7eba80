package testing

import app.appcontrol.FlagsStore
import app.schedule.ScheduledEventMapper
import app.welrazo.WelraZoSlot
import app.welrazo.WelraZoState
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import sessionapi.MasIdRepository
import welrazo.network.ScheduledEventsResponseDTO

/** A VIP sale event (id 7, its search connection search.vip.event7) in its shopping slot, for a signed-in customer. */
fun openVipSale() {
    FlagsStore.boolState1.value = true
    WelraZoState.setSchedule(ScheduledEventMapper.toScheduledEvent(Json.decodeFromString(ScheduledEventsResponseDTO.serializer(),
        """{"events":[{"eventId":7,"eventTypeCode":"VIP","startDate":"2020-01-01T00:00:00Z","endDate":"","registrationStartDate":"",
           "registrationEndDate":"","previewStartDate":"","previewEndDate":"","invitationOnly":true,"slots":[],"configuration":{},
           "searchConnection":"search.vip.event7"}]}""")))
    WelraZoState.setActiveSlot(WelraZoSlot.ACTIVE_SHOPPING_SLOT)
    runBlocking { GlobalContext.get().get<MasIdRepository>().setCustomerAccountId("123") }
}
