package app.feature

import android.content.Intent
import android.net.Uri
import app.appcontrol.AppControlState
import app.config.FeatureFlag
import app.connectivity.FeatureFlagStore
import app.navigation3.giftCardCatalogue
import app.network3.BaseUrls
import com.sun.net.httpserver.HttpServer
import flags.FlagSource
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.awaitStart
import testing.endOnlineStart
import testing.url
import testing.useNetwork
import testing.waitFor

/**
 * The gift cards job from the app's start: in the app started online in the UK, a gift card's
 * product link (VIEW intent) opens the product page, which finds the style a gift card
 * (DranoToRedirectDelegate) and opens the gift card's page, whose card and values come from the
 * catalogue (both APIs on this machine).
 */
@RunWith(RobolectricTestRunner::class)
class GiftCardFromLinkTest {
    private val requested = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val style = """{"data":{"style":{"styleNumber":"G00123","productName":"E-Gift Card","templateType":"fashion","coords":[],
        "item":{"itemNumber":"G00123S1","itemTitle":"E-Gift Card","colour":"","media":[],"options":[{"number":"01","displaySize":"£10"}],
        "price":{"currencyCode":"GBP","price":{"minPrice":10.0,"maxPrice":10.0},"options":[{"optionNumber":"01","price":10.0}]}}}}}"""
    private val server: HttpServer = testing.localServer { exchange ->
        val path = exchange.requestURI.rawPath.also { requested += it }
        when {
            path == "/next-countryData-20260520.json" -> 200 to testing.ukCountryData(local)
            path.endsWith("/item/G00123S1") -> 200 to giftCardCatalogue()
            path.contains("/stock/") -> 200 to """{"itemNumber":"G00123S1","options":[{"number":"01","status":"InStock","message":""}]}"""
            path.startsWith("/product-aggregator/aggregator/G00123S1") -> 200 to style
            else -> null
        }
    }
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState

    @After
    fun stop() = endOnlineStart(server, networkInForce)

    @Test
    fun aGiftCardsLinkOpensItsPageWithItsValues() {
        testing.countryDataFrom(local)
        val controller = testing.launchOnlineInUk()
        waitFor(controller, "Home")
        awaitStart()
        // The product and catalogue APIs on this machine; the gift-card page's setting on, as the debug console stores it.
        useNetwork(BaseUrls.DEFAULT.copy(modern = server.url(), classic = server.url()))
        GlobalContext.get().get<FeatureFlagStore>()
            .upsertFlag(FeatureFlag("app.giftcardspdp.is-enabled", true, false, FlagSource.LaunchDarkly), false)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/style/g00123s1")))
        val shown = waitFor(controller, "Choose a value")
        assertTrue(shown.toString(), shown.containsAll(listOf("E-Gift Card", "£10 - £50", "Value", "Choose a value")))
        assertTrue(requested.toString(), requested.any { it.startsWith("/product-aggregator/") } && requested.any { it.endsWith("/item/G00123S1") })
    }
}
