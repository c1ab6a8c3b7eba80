package totalplatform.features.pdp.viewmodel

import app.appcontrol.AppControlState
import app.models.APIConfig
import app.network3.BaseUrls
import app.pdp.model.PdpState
import app.pdp.state2.DisplayState
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testing.waitUntil
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import product.category.ProductCategory
import testing.awaitStart
import testing.localServer
import testing.resetNetwork
import testing.storeRealm
import testing.url
import testing.useNetwork
import welviza.WelviZaView
import app.pdp.state.PdpState as PdpComponent

/**
 * The personalised item's rules as the product page's view model in the store realm keeps them, its style (a
 * personalised gift in sizes S and M, M sold out) and stock on this machine: without personalised items the style is
 * unsupported; with them an available size opens the configurator for that size and a sold-out one hides it.
 */
@RunWith(RobolectricTestRunner::class)
class PdpConfiguratorRulesTest {
    private val flag = "app.personaliseditems.is-enabled"
    private val server = localServer { exchange ->
        200 to if ("/stock/" in exchange.requestURI.rawPath) {
            """{"itemNumber":"AB12","options":[{"number":"1","status":"InStock","message":"In stock"},
            {"number":"2","status":"SoldOut","message":"Sold out"}]}"""
        } else {
            """{"data":{"style":{"styleNumber":"S1","productName":"Mug","templateType":"personalisedGift","coords":[],
            "item":{"itemNumber":"AB12","itemTitle":"Name Mug","colour":"White","media":[],
            "options":[{"number":"1","displaySize":"S"},{"number":"2","displaySize":"M"}],
            "price":{"currencyCode":"GBP","price":{"minPrice":10.0,"maxPrice":10.0},
            "options":[{"optionNumber":"1","price":10.0},{"optionNumber":"2","price":10.0}]}}}}}"""
        }
    }

    @After
    fun stop() {
        LDClient.get()?.setFlag(flag, LDValue.of(false))
        stopKoin()
        server.stop(0)
        resetNetwork()
    }

    /** The product page's view model for the style, once the realm's page settings show personalised items [on] or off. */
    private fun page(on: Boolean): PdpViewModel {
        awaitStart()
        LDClient.init().setFlag(flag, LDValue.of(on))
        useNetwork(BaseUrls.DEFAULT.copy(modern = server.url(), classic = server.url()))
        AppControlState.realmRoutes[AppControlState.currentCardType()] =
            APIConfig.DEFAULT.copy(realm = "shop", countryCodeAlpha2 = "GB", languageCodeAlpha2 = "en")
        val realm = storeRealm()
        waitUntil { realm.get<WelviZaView>().isDranoToBuyEnabled == on }
        return realm.get<PdpViewModel> { parametersOf("AB12", "pdp-1", ProductCategory.PRODUCT, false) }
    }

    private fun PdpViewModel.configurator() =
        (state.value as? PdpState.ItemDetails)?.pdpComponentList?.filterIsInstance<PdpComponent.InlineWebview>()?.singleOrNull()?.inlineWebViewState

    @Test
    fun withoutPersonalisedItemsTheStyleIsUnsupported() {
        val page = page(on = false)
        waitUntil { page.state.value is PdpState.UnsupportedState }
    }

    @Test
    fun anAvailableSizeOpensTheConfiguratorAndASoldOutOneHidesIt() {
        val page = page(on = true)
        val sizes = { (page.state.value as? PdpState.ItemDetails)?.pdpComponentList?.filterIsInstance<PdpComponent.SizeSelector>()?.single()?.sizeList.orEmpty() }
        // The style's stock has come in: M is sold out, S can be had.
        waitUntil { page.configurator() != null && sizes().any { it.name == "M" && !it.isEnabled } && sizes().any { it.name == "S" && it.isEnabled } }

        page.onSizeSelectionChanged(sizes().single { it.name == "S" })
        waitUntil { page.configurator() is DisplayState.Display }
        val shown = (page.configurator() as DisplayState.Display).inlineWebviewData!!
        assertTrue(shown.inlineWebviewUrl, "#p=1&" in shown.inlineWebviewUrl.orEmpty())
        assertEquals("1", shown.customProductData?.option)

        page.onSizeSelectionChanged(sizes().single { it.name == "M" })
        waitUntil { page.configurator() == DisplayState.Hide }
    }
}
