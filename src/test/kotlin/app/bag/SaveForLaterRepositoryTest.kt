package app.bag

import testing.localServer
import testing.url
import app.bag.repository.SaveForLaterRepository
import app.consent.ConsentCategoryException
import app.consent.ConsentManager
import app.consent.ConsentStatus
import app.models.APIConfig
import app.models2.UserProfile
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.network4.ApiType
import app.saveforlater.AddSavedForLaterItemRequestDTO
import app.session.AppSessionState
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * Save for later: an item saved from the bag goes to the profile's saved items on the classic API
 * (a server on this machine) and the saved list comes back; without consent nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SaveForLaterRepositoryTest {
    private lateinit var server: HttpServer
    private val requests = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun start() {
        server = localServer { exchange ->
            requests += exchange.requestMethod + " " + exchange.requestURI.rawPath
            200 to """[{"ItemRange":"dresses","ImageUrl":"img"}]"""
        }
        AppSessionState.userProfile.value = UserProfile.EMPTY.copy(roamingProfileId = "rp1")
    }

    @After
    fun stop() {
        server.stop(0)
        AppSessionState.userProfile.value = UserProfile.EMPTY
    }

    private fun repository(status: ConsentStatus): SaveForLaterRepository {
        val network = NetworkBuilder("test", BaseUrls.DEFAULT.copy(classic = server.url("api/")), "", "en", null, Json, accessHeader = null)
            .createNetwork(ApiType.ClassicAPI)
        val consent = Proxy.newProxyInstance(ConsentManager::class.java.classLoader, arrayOf(ConsentManager::class.java)) { _, method, _ ->
            if (method.name == "getConsentStatus") status else null
        } as ConsentManager
        return SaveForLaterRepository(APIConfig.DEFAULT.copy(channelCode = "app", languageTag = "en-GB"), network, consent)
    }

    @Test
    fun anItemSavedForLaterComesBackInTheSavedList() = runBlocking {
        val saved = repository(ConsentStatus.Allowed).saveForLater(AddSavedForLaterItemRequestDTO(itemNumber = "123-456"))

        assertEquals(listOf("dresses"), saved.getOrThrow().map { it.itemRange })
        assertEquals(listOf("POST /api/tracking/v2/app/en-GB/rp1/addSavedItem"), requests)
    }

    @Test
    fun withoutConsentNothingIsSent() = runBlocking {
        val result = repository(ConsentStatus.Denied).refreshSavedForLater()

        assertTrue(result.exceptionOrNull() is ConsentCategoryException)
        assertTrue(requests.isEmpty())
    }
}
