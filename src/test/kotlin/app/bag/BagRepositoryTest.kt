package app.bag

import testing.localServer
import testing.logLine
import testing.url
import app.bag.repository.BagRepository
import app.evvoro.api.FeatureFlags
import app.models.APIConfig
import app.models2.AppSessionCredentials
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.network4.ApiType
import bag.addtobag.ShoppingBagAddItemRequest
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The shopping bag job's repository against a classic API on this machine: an item added goes to
 * the session's bag and the bag that comes back carries the new count and total.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BagRepositoryTest {
    private lateinit var server: HttpServer
    private val requests = java.util.concurrent.CopyOnWriteArrayList<String>()
    private var status = 200
    private val bag = """{"SessionID":"s1","VisitorID":"v1","Bag":{"ItemCount":2,"FinalOrderValue":59.0,
        "DiscountPriceSubText":"3 for 2","Items":[{"ItemNumber":"123-456","Quantity":2,"DiscountPriceSubText":"old"}]}}"""

    private val flags = object : FeatureFlags {
        override suspend fun getBoolean(key: String, defaultValue: Boolean) = defaultValue
        override suspend fun getString(key: String, defaultValue: String) = defaultValue
        override suspend fun readDouble() = 0.0
        override suspend fun getInt(defaultValue: Int, key: String) = defaultValue
        override suspend fun <T> getSerializable(key: String, serializer: KSerializer<T>, default: T) = default
    }

    @Before
    fun start() {
        server = localServer { exchange ->
            requests += exchange.logLine()
            status to bag
        }
    }

    @After
    fun stop() = server.stop(0)

    private fun repository(): BagRepository {
        val network = NetworkBuilder("test", BaseUrls.DEFAULT.copy(classic = server.url("api/")), "", "en", null, Json, accessHeader = null)
            .createNetwork(ApiType.ClassicAPI)
        val config = APIConfig.DEFAULT.copy(channelCode = "app", languageTag = "en-GB")
        return BagRepository(config, AppSessionCredentials(sessionID = "s1", visitorID = "v1"), flags, network, network)
    }

    @Test
    fun addingAnItemReturnsTheUpdatedBagWithTheBagWideDiscountText() = runBlocking {
        val result = repository().addItemToBag(ShoppingBagAddItemRequest(itemNumber = "123-456", optionNumber = "04", quantity = 1))

        val content = result.getOrThrow().bag
        assertEquals(2, content.itemCount)
        assertEquals(59.0, content.finalOrderValue, 0.0)
        // The bag's discount text replaces each item's own.
        assertEquals("3 for 2", content.items.single().discountPriceSubText)
        val sent = requests.single()
        assertTrue(sent, sent.startsWith("POST /api/Order/v3/app/en-GB/v1/s1/bag "))
        assertTrue(sent, sent.contains("\"ItemNumber\":\"123-456\""))
    }

    @Test
    fun aRemovalThatTheServerRefusesIsAFailure() = runBlocking {
        status = 500
        val result = repository().removeFromBag(7, isCustomItem = false)

        assertTrue(result.isFailure)
        assertTrue(requests.single(), requests.single().startsWith("DELETE /api/Order/v3/app/en-GB/v1/s1/bag/7"))
    }
}
