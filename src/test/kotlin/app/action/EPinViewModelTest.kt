package app.action

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.action.EPinViewModel.EPinState
import app.epin.EpinTracker
import app.epin2.EPinRepositoryImpl
import app.evvoro.api.FeatureFlags
import app.models.APIConfig
import app.models2.AppSessionCredentials
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.network4.ApiType
import app.route.UrlRouter
import app.snackbar.SnackbarAgent
import app.tracking.AnalyticsService
import app.url.AppUrl
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import navigation3.NavigationManager
import navigation3.Navigator
import navigation.tabs.Tab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.net.InetSocketAddress

/**
 * The promo code / e-PIN entry against the classic API on this machine: a blank code is refused
 * before any request; the server's answer decides applied, rejected (with its message) or network
 * error; on the promotions platform the code goes to its own endpoint, where any 2xx answer applies it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EPinViewModelTest {
    private val requests = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val code = exchange.requestBody.readBytes().decodeToString()
            requests += exchange.requestURI.path + " " + code
            val (status, message) = when (code) {
                "\"GOOD\"" -> 200 to "\"Code Applied\""
                "\"OLD\"" -> 200 to "\"Code expired\""
                "\"BAD\"" -> 400 to "\"Code not recognised\""
                else -> 500 to "\"\""
            }
            exchange.sendResponseHeaders(status, message.length.toLong())
            exchange.responseBody.use { it.write(message.toByteArray()) }
        }
        start()
    }

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    private fun viewModel(promotionsPlatform: Boolean = false): EPinViewModel {
        val base = BaseUrls.DEFAULT.copy(classic = AppUrl("http://127.0.0.1:${server.address.port}/api/"))
        val network = NetworkBuilder("test", base, "", "en", null, Json, accessHeader = null).createNetwork(ApiType.ClassicAPI)
        // Flags answer their defaults (the promotion code endpoint), or the promotions platform.
        val flags = proxy<FeatureFlags> { name, args ->
            if (name == "getBoolean") promotionsPlatform && args!![0] == "global.promotions-platform.is-enabled" || args!![1] == true else null
        }
        val repository = EPinRepositoryImpl(
            APIConfig.DEFAULT.copy(channelCode = "SHOP_GB", languageTag = "en-GB"), AppSessionCredentials("s1", "v1"), network, flags,
        )
        return EPinViewModel(
            EpinTracker(proxy<AnalyticsService> { _, _ -> null }),
            NavigationManager(Tab.entries, Navigator(), Tab.Home),
            proxy<UrlRouter> { _, _ -> null },
            SnackbarAgent(),
            repository,
            ApplicationProvider.getApplicationContext<Application>(),
        )
    }

    private fun EPinViewModel.submit(code: String): EPinState {
        onButtonClicked(code)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (uiState.value != EPinState.Loading) return uiState.value
            Thread.sleep(10)
        }
        return uiState.value
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun codeIsCheckedThenAppliedRejectedOrFailed() {
        assertEquals(EPinState.Error(isValidationError = true), viewModel().submit("   "))
        assertEquals(emptyList<String>(), requests)

        assertEquals(EPinState.Success, viewModel().submit(" GOOD "))
        assertEquals("/api/Order/v3/SHOP_GB/en-GB/v1/s1/applypromotioncode \"GOOD\"", requests.single())
        assertEquals(EPinState.Error(errorMessage = "Code expired"), viewModel().submit("OLD"))
        assertEquals(EPinState.Error(errorMessage = "Code not recognised"), viewModel().submit("BAD"))
        assertEquals(EPinState.Error(isNetworkError = true), viewModel().submit("DOWN"))
    }

    @Test
    fun onThePromotionsPlatformAnyAcceptedAnswerAppliesTheCode() {
        assertEquals(EPinState.Success, viewModel(promotionsPlatform = true).submit("OLD"))
        assertEquals("/api/Order/v3/SHOP_GB/en-GB/v1/s1/applyinputcode \"OLD\"", requests.single())
    }
}
