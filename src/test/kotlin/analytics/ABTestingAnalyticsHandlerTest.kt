package analytics

import app.appcontrol.AppControlState
import app.consent.ConsentAgent
import app.consent.ConsentCategory
import app.consent.ConsentState
import app.consent.ConsentStatus
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import consent.DeviceInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The A/B test reporting that App's Koin start begins: remote config's tests reach analytics. */
@RunWith(RobolectricTestRunner::class)
class ABTestingAnalyticsHandlerTest {

    @After
    fun stop() {
        AppControlState.abTestTracking.value = null
        stopKoin()
    }

    @Test
    fun trackedTestsReachTheAnalyticsTrackers() {
        val states = ConsentCategory.entries.associateWith { ConsentStatus.Allowed }
        (GlobalContext.get().get<DeviceInfo>() as ConsentAgent).updateConsentState(ConsentState.Initialized(states))

        AppControlState.abTestTracking.value = "ab_test" to mapOf("experiment_name" to "new_bag")

        val deadline = System.currentTimeMillis() + 5_000
        while (Firebase.analytics.loggedEvents.none { it.first == "ab_test" } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        val (_, params) = Firebase.analytics.loggedEvents.last { it.first == "ab_test" }
        assertEquals("new_bag", params!!.getString("experiment_name"))
    }
}
