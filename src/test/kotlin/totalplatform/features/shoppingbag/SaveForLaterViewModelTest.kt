package totalplatform.features.shoppingbag

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import app.bag.di.shoppingBagModule
import app.consent.ConsentManager
import app.consent.ConsentStatus
import app.evvoro.api.FeatureFlags
import app.evvoro.api.NumberFormatter
import app.locale.LocaleDataProvider
import app.models2.AppSessionCredentials
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.session.AppSessionState
import app.snackbar.SnackbarAgent
import app.snackbar.SnackbarType
import app.tracking.AnalyticsService
import app.url.AppUrl
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel
import totalplatform.features.shoppingbag.viewmodel.SnackbarActionHandler
import java.lang.reflect.Proxy
import java.net.InetSocketAddress

/**
 * Save for later as the store's Koin module builds it, against a classic API on this machine:
 * the bag's saved list loads from the server, and a removal the server refuses offers a retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SaveForLaterViewModelTest {
    private lateinit var server: HttpServer
    private val requests = mutableListOf<String>()
    private val oldRequestState = AppControlState.requestState
    private val saved = """[{"ItemId":"31","ItemNumber":"123456","OptionCode":"04","ItemDescription":"Dress",
        "SizeDescription":"10","FormattedPrice":"£20","Price":20.0,"ItemCategory":"Corner Sofas"}]"""

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> answer(method.name) } as T

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.rawPath
            synchronized(requests) { requests += path }
            val (status, body) = if (path.endsWith("getsaveditems")) 200 to saved else 500 to "{}"
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        AppControlState.requestState = NetworkBuilder(
            "test", BaseUrls.DEFAULT.copy(classic = AppUrl("http://127.0.0.1:${server.address.port}/api/")),
            "", "en", null, Json, accessHeader = null,
        )
        AppSessionState.credentials.value = AppSessionCredentials(sessionID = "s1", visitorID = "v1")
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(shoppingBagModule, module {
                single<FeatureFlags> {
                    object : FeatureFlags {
                        override suspend fun getBoolean(key: String, defaultValue: Boolean) = key == "app.savedforlater.is-enabled" || defaultValue
                        override suspend fun getString(key: String, defaultValue: String) = defaultValue
                        override suspend fun readDouble() = 0.0
                        override suspend fun getInt(defaultValue: Int, key: String) = defaultValue
                        override suspend fun <T> getSerializable(key: String, serializer: KSerializer<T>, default: T) = default
                    }
                }
                single<NumberFormatter> { proxy { "" } }
                single { SnackbarAgent() }
                single<LocaleDataProvider> { proxy { if (it == "getCountryCode" || it == "getCurrencyCode") "GB" else false } }
                single<ConsentManager> { proxy { if (it == "getConsentStatus") ConsentStatus.Allowed else null } }
                single<AnalyticsService> { proxy { null } }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
        AppControlState.requestState = oldRequestState
        AppSessionState.credentials.value = AppSessionCredentials.EMPTY
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun viewModel(): SaveForLaterViewModel =
        KoinPlatform.getKoin().createScope("store", named("storeRealm")).get()

    @Test
    fun savedItemsLoadFromTheServerAndARefusedRemovalOffersARetry() {
        val model = viewModel()
        runBlocking { model.loadSavedItems() }
        idle()
        val item = model.savedItems.value.single()
        assertEquals(31, item.item.itemId)
        assertEquals("Dress", item.item.title)
        assertEquals(true, item.item.isSofa)
        assertEquals(1, item.item.quantity)

        model.removeSaveForLater(item)
        val deadline = System.currentTimeMillis() + 5000
        while (model.state.value.snackBarState.type != SnackbarType.ERROR && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        val snackbar = model.state.value.snackBarState
        assertEquals(SnackbarType.ERROR, snackbar.type)
        assertEquals(SnackbarActionHandler.RemoveSaveForLater(item), snackbar.retryAction)
        assertEquals(true, requests.last().endsWith("removeSavedItem"))
        // The list stays as the server last returned it.
        assertEquals(listOf(item), model.savedItems.value)
    }
}
