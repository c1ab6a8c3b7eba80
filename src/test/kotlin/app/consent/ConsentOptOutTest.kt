package app.consent

import app.appcontrol.AppControlState
import app.debug.KtorNetworkDebugger
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.network4.NetworkResponse
import app.url.AppUrl
import com.sun.net.httpserver.HttpServer
import consent.DeviceInfo
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.awaitStart

/**
 * A consent refusal on the banner is sent to the consent API with the visitor id once the session
 * knows it; the API's UcmOptOutStatus cookie gives the opt-out record, and a cookie without its
 * reason or parent visitor is refused.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentOptOutTest {
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)

    @After
    fun stop() {
        server.stop(0)
        stopKoin()
    }

    @Test
    fun aRefusalIsSentWithTheVisitorId() {
        val bodies = ArrayBlockingQueue<String>(1)
        server.createContext("/consent/add") { exchange ->
            bodies.add(exchange.requestBody.readBytes().decodeToString())
            exchange.responseHeaders.add("Set-Cookie", "UcmOptOutStatus=reason=Rejected&parentVisitorId=v1; Path=/")
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        awaitStart()
        val local = AppUrl("http://localhost:${server.address.port}/")
        AppControlState.requestState = NetworkBuilder(
            "", BaseUrls.DEFAULT.copy(webBaseUrl = local), "", "", null, Json, KtorNetworkDebugger(), null
        )
        val agent = GlobalContext.get().get<DeviceInfo>() as ConsentAgent

        ConsentEventListener(agent).onBannerClickedRejectAll()
        GlobalContext.get().get<ConsentManager>().saveVisitorId("v1")

        val body = bodies.poll(20, TimeUnit.SECONDS)
        assertEquals("""{"VisitorID":"v1","ParentVisitorId":"v1","RejectionType":"Rejected"}""", body)
    }

    private fun response(cookie: String) =
        NetworkResponse(200, null, mapOf("Set-Cookie" to listOf("other=1", cookie)))

    @Test
    fun theCookieGivesTheRecordAndAMissingPartIsRefused() {
        val record = OptOutCookieParser.parseOptOutRecord(
            response("UcmOptOutStatus=reason=Rejected&parentVisitorId=p1&visitorIds=[\"v1\",\"v2\"]; Path=/")
        )
        assertEquals(OptOutRecord(listOf("v1", "v2"), "p1", "Rejected"), record)

        val noReason = runCatching { OptOutCookieParser.parseOptOutRecord(response("UcmOptOutStatus=parentVisitorId=p1")) }
        assertTrue(noReason.exceptionOrNull() is OptOutParseException.MissingReasonException)
        val noParent = runCatching { OptOutCookieParser.parseOptOutRecord(response("UcmOptOutStatus=reason=Rejected")) }
        assertTrue(noParent.exceptionOrNull() is OptOutParseException.MissingParentVisitorIdException)
    }
}
