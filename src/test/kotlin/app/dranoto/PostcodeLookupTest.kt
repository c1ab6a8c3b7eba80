package app.dranoto

import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.network4.ApiType
import app.pdp.GiftCardTracker
import app.tracking.AnalyticsService
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pdp.repo.PostcodeRepository
import testing.localServer
import testing.url

/**
 * The gift card recipient's postcode lookup (PostcodeViewModel over the classic API's address
 * search on this machine): a search that finds no address, and one the server fails, both end in
 * "not found" for the postcode searched, and each is tracked as a postcode error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostcodeLookupTest {
    @Test
    fun noAddressesAndAFailedSearchBothGiveNotFound() {
        val tracked = mutableListOf<String>()
        val analytics = Proxy.newProxyInstance(AnalyticsService::class.java.classLoader, arrayOf(AnalyticsService::class.java)) { _, method, args ->
            if (method.name == "trackEvent") tracked += args[0] as String
            null
        } as AnalyticsService
        var answer = 200 to "[]"
        val server = localServer { answer }
        try {
            val network = NetworkBuilder("test", BaseUrls.DEFAULT.copy(classic = server.url("api/")), "", "en", null, Json, accessHeader = null)
                .createNetwork(ApiType.ClassicAPI)
            val viewModel = PostcodeViewModel(PostcodeRepository(network), GiftCardTracker(analytics))

            runBlocking { viewModel.getAddresses("LE1 1AA", "1") }
            assertEquals(PostcodeViewModel.PostcodeResult.Failure("LE1 1AA"), viewModel.stateFlow.value)
            assertEquals(listOf("gift_card_postcode_error"), tracked)

            answer = 500 to "{}"
            runBlocking { viewModel.getAddresses("LE2 2BB", "1") }
            assertEquals(PostcodeViewModel.PostcodeResult.Failure("LE2 2BB"), viewModel.stateFlow.value)
            assertEquals(listOf("gift_card_postcode_error", "gift_card_postcode_error"), tracked)
        } finally {
            server.stop(0)
        }
    }
}
