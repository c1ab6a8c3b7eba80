package app.countrydata

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.consent.ConsentStatus
import app.models.CardType
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.network4.ApiType
import app.url.AppUrl
import consent.DeviceInfo
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.localServer
import testing.url

/**
 * Where the API routes come from: the routes server's answer, which is stored; when the server
 * answers with an error or with what isn't a routes list, the stored routes, but only with consent
 * to core app functionality (none are bundled with the app).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoutesDataRepositoryTest {
    private var answer = 200 to """[{"Key":"ModernAPI","ApiRoutes":[{"Title":"Live","Value":"https://modern.example/"}]}]"""
    private val server = localServer { answer }

    @After
    fun stop() = server.stop(0)

    private fun consent(functional: Boolean) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeviceInfo::class.java)) { _, method, _ ->
        if (method.name == "getConsentStatus") (if (functional) ConsentStatus.Allowed else ConsentStatus.Denied) else null
    } as DeviceInfo

    private fun modernRoute(functional: Boolean = true): AppUrl? = runBlocking {
        val network = NetworkBuilder("test", BaseUrls.DEFAULT.copy(routesDataCDN = server.url()), "", "en", null, Json, accessHeader = null)
        RoutesDataRepository(ApplicationProvider.getApplicationContext(), network.createNetwork(ApiType.RoutesDataCDN), CardType.next, consent(functional))
            .getApiUrl(ApiType.ModernAPI)
    }

    @Test
    fun aFailedOrUnreadableAnswerFallsBackToTheStoredRoutesOnlyWithConsent() {
        assertEquals(AppUrl("https://modern.example/"), modernRoute())

        answer = 500 to "down"
        assertEquals(AppUrl("https://modern.example/"), modernRoute())
        answer = 200 to """{"not": "a list"}"""
        assertEquals(AppUrl("https://modern.example/"), modernRoute())

        assertNull(modernRoute(functional = false))
    }
}
