package nextpay.card

import testing.localServer
import testing.url
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.models.APIConfig
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.network4.ApiType
import card.config.CardRepositoryConfig
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The NextPay card from the classic API on this machine: a fetched card is mapped and cached; a
 * failed fetch falls back to the cached card, and with none cached the result is CardNotFound.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardRepositoryTest {
    @Test
    fun cardIsFetchedCachedAndUsedWhenTheFetchFails() = runBlocking {
        val paths = java.util.concurrent.CopyOnWriteArrayList<String>()
        var status = 200
        var body = """{"CardNumber":"1234","IssueNumber":2,"StartDate":"01/24","ExpiryDate":"01/28",
            |"AvailableCredit":150.5,"FullName":"A Person","QRString":"qr","Extra":1}""".trimMargin()
        val server = localServer { exchange ->
            paths += exchange.requestURI.toString()
            status to body
        }
        try {
            val base = BaseUrls.DEFAULT.copy(classic = server.url("api/"))
            val network = NetworkBuilder("test", base, "", "en", null, Json, accessHeader = null).createNetwork(ApiType.ClassicAPI)
            val repository = CardRepository(network, CardCache(ApplicationProvider.getApplicationContext<Application>()))
            val config = CardRepositoryConfig(APIConfig.DEFAULT.copy(channelCode = "SHOP_GB", languageTag = "en-GB", baseUrls = base), "v1", "s1")

            assertTrue(repository.getCard(config, forceRefresh = true).exceptionOrNull() is CardNotFoundException)
            status = 500
            assertTrue(repository.getCard(config, forceRefresh = false).exceptionOrNull() is CardNotFoundException)

            status = 200
            val card = repository.getCard(config, forceRefresh = false).getOrThrow()
            assertEquals("1234", card.cardNumber)
            assertEquals(150.5, card.availableCredit, 0.0)
            assertEquals("/api/Order/v3/SHOP_GB/en-GB/v1/s1/nextpaydetails", paths.last())

            status = 503
            assertEquals(card, repository.getCard(config, forceRefresh = false).getOrThrow())
            status = 200
            body = """{"CardNumber":"1234"}"""
            assertTrue(repository.getCardFromNetwork(config).isFailure)
            assertEquals(card, repository.getCard(config, forceRefresh = true).getOrThrow())
        } finally {
            server.stop(0)
        }
    }
}
