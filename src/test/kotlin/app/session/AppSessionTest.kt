package app.session

import testing.localServer
import testing.useNetwork
import testing.url
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import app.consent.ConsentAgent
import app.consent.ConsentCategory
import app.consent.ConsentState
import app.consent.ConsentStatus
import app.evvoro.api.FeatureFlags
import app.models2.AppSessionCredentials
import app.network3.BaseUrls
import com.sun.net.httpserver.HttpServer
import consent.DeviceInfo
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testing.awaitStart
import sessionapi.MasIdRepository
import uk.co.welnevio.android.App

/**
 * The session as App's Koin graph builds it (the MasIdRepository MainActivityViewModel refreshes),
 * against a classic API on this machine: a refresh loads the app session and marks it ready; a
 * forced refresh (a realm change) drops the stored session first; the MAS id of a customer is stored
 * and read back only with personalisation consent.
 */
@RunWith(RobolectricTestRunner::class)
class AppSessionTest {
    private lateinit var server: HttpServer
    private val requests = java.util.concurrent.CopyOnWriteArrayList<String>()
    private var sessionBody = """{"SessionID":"s2","VisitorID":"v1"}"""
    private val oldRequestState = AppControlState.requestState

    @Before
    fun start() {
        server = localServer { exchange ->
            requests += exchange.requestURI.toString()
            if ("Order/v3" in exchange.requestURI.path) 200 to sessionBody else 404 to ""
        }
        awaitStart()
        useNetwork(BaseUrls.DEFAULT.copy(classic = server.url(), modern = server.url()))
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
        AppControlState.requestState = oldRequestState
        AppSessionState.credentials.value = AppSessionCredentials.EMPTY
        AppSessionState.masId.value = ""
        AppSessionState.setSessionReady(false)
    }

    private fun session(personalisation: ConsentStatus): MasIdRepository {
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        val states = ConsentCategory.entries.associateWith { personalisation }
        (koin.get<DeviceInfo>() as ConsentAgent).updateConsentState(ConsentState.Initialized(states))
        return koin.get<MasIdRepository>().also { assertSame(koin.get<AppSession>(), it) }
    }

    @Test
    fun aRefreshLoadsTheAppSessionAndAStoredMasIdIsReadBack() = runBlocking {
        val session = session(ConsentStatus.Allowed)

        session.refreshSession(false)
        assertEquals(AppSessionCredentials("s2", "v1"), AppSessionState.credentials.value)
        assertTrue(AppSessionState.sessionReady.value)
        assertTrue(requests.toString(), requests.any { it.startsWith("/api/Order/v3/") })

        session.refreshMasId("mas-42")
        assertEquals("mas-42", AppSessionState.masId.value)
    }

    @Test
    fun aFailedSessionRequestStillEndsTheRefreshWithAnEmptySession() = runBlocking {
        val session = session(ConsentStatus.Allowed)
        AppSessionState.credentials.value = AppSessionCredentials("old", "v0")
        sessionBody = ""

        session.refreshSession(false)
        assertEquals(AppSessionCredentials.EMPTY, AppSessionState.credentials.value)
        assertTrue(AppSessionState.sessionReady.value)
    }

    @Test
    fun aForcedRefreshDropsTheStoredSessionAndAsksForANewOne() = runBlocking {
        val session = session(ConsentStatus.Allowed)
        session.refreshSession(false)
        requests.clear()

        session.refreshSession(true)
        val asked = requests.single { "Order/v3" in it }
        // Neither the stored visitor nor its session is sent.
        assertTrue(asked, "v1" !in asked && "s2" !in asked)
        assertEquals(AppSessionCredentials("s2", "v1"), AppSessionState.credentials.value)
    }

    @Test
    fun withoutPersonalisationConsentTheMasIdIsDropped() = runBlocking {
        val session = session(ConsentStatus.Denied)

        session.refreshMasId("mas-42")
        assertEquals("", AppSessionState.masId.value)
    }

    @Test
    fun aFailedMasIdUpdateWaitsForThePollingIntervalBeforeTheNext() {
        ApplicationProvider.getApplicationContext<App>()
        // Remote config that fails, as the MAS id lookup reads it.
        val tries = AtomicInteger()
        val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlags::class.java)) { _, method, _ ->
            if (method.name == "getBoolean") { tries.incrementAndGet(); error("offline") } else null
        } as FeatureFlags
        GlobalContext.get().loadModules(listOf(module { single { flags } }), allowOverride = true)
        val session = session(ConsentStatus.Allowed)

        session.startMasIdPolling()
        Thread.sleep(500)
        session.stopMasIdPolling()
        assertEquals(1, tries.get())
    }
}
