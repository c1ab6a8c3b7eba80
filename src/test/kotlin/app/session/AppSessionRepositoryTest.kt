package app.session

import testing.localServer
import testing.url
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.models.APIConfig
import app.models2.AppSessionCredentials
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.network4.ApiType
import app.session.repositories.AppSessionRepository
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app session from the classic API on this machine: a new session is cached and sent next
 * time; a failure gives EMPTY and keeps the cache.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppSessionRepositoryTest {
    @Test
    fun sessionIsFetchedCachedAndKeptOnFailure() = runBlocking {
        val paths = java.util.concurrent.CopyOnWriteArrayList<String>()
        var status = 200
        val server = localServer { exchange ->
            paths += exchange.requestURI.toString()
            status to """{"SessionID":"s${paths.size + 1}","VisitorID":"v2"}"""
        }
        try {
            val base = BaseUrls.DEFAULT.copy(classic = server.url())
            val network = NetworkBuilder("test", base, "", "en", null, Json, accessHeader = null).createNetwork(ApiType.ClassicAPI)
            val config = APIConfig.DEFAULT.copy(channelCode = "SHOP_GB", languageTag = "en-GB", baseUrls = base)
            val repository = AppSessionRepository(ApplicationProvider.getApplicationContext<Application>(), config, network)

            val first = repository.get(AppSessionCredentials(sessionID = "s1", visitorID = "v1"))
            assertEquals(AppSessionCredentials("s2", "v2"), first)
            status = 500
            assertEquals(AppSessionCredentials.EMPTY, repository.get(AppSessionCredentials("x", "y")))
            status = 200
            assertEquals(AppSessionCredentials("s4", "v2"), repository.get(AppSessionCredentials("x", "y")))

            assertEquals("/api/Order/v3/SHOP_GB/en-GB/v1?NextSessionID=s1", paths[0])
            assertEquals("/api/Order/v3/SHOP_GB/en-GB/v2?NextSessionID=s2", paths[1])
            assertEquals("/api/Order/v3/SHOP_GB/en-GB/v2?NextSessionID=s2", paths[2])
        } finally {
            server.stop(0)
        }
    }
}
