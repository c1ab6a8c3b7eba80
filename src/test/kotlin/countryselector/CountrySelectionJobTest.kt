package countryselector

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import app.debug.KtorNetworkDebugger
import app.models.Country
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.pin.state.NextPayServiceApi
import app.url.AppUrl
import catalog.keys.CatalogKey
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.co.welnevio.android.App
import java.lang.reflect.Proxy
import java.net.InetSocketAddress

/**
 * First run, as App wires it: the selector lists the countries that the country data CDN (a
 * server on this machine) serves through AppControl, and the confirmed pick becomes the country
 * and language in force.
 */
@RunWith(RobolectricTestRunner::class)
class CountrySelectionJobTest {
    private val countries = """
        [{"Name":"United Kingdom","FlagImgUrl":"f","BaseUrl":"https://web/","ChannelCode":"SHOP_GB",
          "SearchCriteriaBaseUrl":"s","SizingGuideServiceBaseUrl":"z","Region":null,"BranchAttributeiPhoneUrl":"b","CurrencyCode":null,"SynorioRecommendationsManagedEndpointID":null,
          "Languages":[{"IsDefault":true,"IsRightToLeft":false,"SaleOverlayUrl":"","LanguageTag":"en-GB",
            "LanguageTitle":"English","ZendeskUrl":"","CmsBaseUrl":"cms","Onboarding":null}]},
         {"Name":"Ireland","FlagImgUrl":"f","BaseUrl":"https://web/","ChannelCode":"SHOP_IE",
          "SearchCriteriaBaseUrl":"s","SizingGuideServiceBaseUrl":"z","Region":null,"BranchAttributeiPhoneUrl":"b","CurrencyCode":null,"SynorioRecommendationsManagedEndpointID":null,
          "Languages":[{"IsDefault":true,"IsRightToLeft":false,"SaleOverlayUrl":"","LanguageTag":"en-IE",
            "LanguageTitle":"English","ZendeskUrl":"","CmsBaseUrl":"cms","Onboarding":null}]}]
    """.trimIndent()

    @After
    fun stop() = stopKoin()

    @Test
    fun selectorListsTheServedCountriesAndConfirmSetsTheLocale() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = countries.toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            val cdn = AppUrl("http://127.0.0.1:${server.address.port}/")
            AppControlState.requestState = NetworkBuilder(
                "", BaseUrls.DEFAULT.copy(countryDataCDN = cdn, routesDataCDN = AppUrl("http://localhost:9/")), "", "", null, Json,
                KtorNetworkDebugger(), null
            )
            AppControlState.country.value = Country.empty
            ApplicationProvider.getApplicationContext<App>()
            // The selector only carries the NextPay service: a proxy that answers nothing stands in for it.
            val nextPay = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NextPayServiceApi::class.java)) { _, _, _ -> null }
            loadKoinModules(module { single { nextPay as NextPayServiceApi } })

            val vm = GlobalContext.get().get<CountrySelectorViewModel>()
            val collector = CoroutineScope(Dispatchers.Unconfined).launch { vm.uiState.collect {} }
            runBlocking { vm.updateState() }
            shadowOf(Looper.getMainLooper()).idle()
            val listed = (vm.uiState.value as ViewState.Success).mergedList
                .filterIsInstance<CatalogKey.Item>().map { it.country.country.name }
            assertEquals(listOf("Ireland", "United Kingdom"), listed)

            vm.onCountryChanged("gb")
            vm.onSearchConfirmed()
            val deadline = System.currentTimeMillis() + 10_000
            while (AppControlState.country.value.channelCode != "SHOP_GB" && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertEquals("SHOP_GB", AppControlState.country.value.channelCode)
            assertEquals("en-GB", AppControlState.language.value.languageTag)
            collector.cancel()
        } finally {
            server.stop(0)
        }
    }
}
