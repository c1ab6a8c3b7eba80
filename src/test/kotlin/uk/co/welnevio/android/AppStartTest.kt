package uk.co.welnevio.android

import androidx.test.core.app.ApplicationProvider
import coil3.SingletonImageLoader
import coil3.network.NetworkFetcher
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The app as the manifest starts it: App.onCreate starts Koin with the app module and sets the
 * image loader, which fetches through the app's HTTP client; that client sends the app's
 * User-Agent.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun appStartsKoinAndTheImageLoader() {
        val app = ApplicationProvider.getApplicationContext<App>()

        val loader = SingletonImageLoader.get(app)
        assertTrue(loader.components.fetcherFactories.any { it.first is NetworkFetcher.Factory })

        var userAgent = ""
        val client = GlobalContext.get().get<OkHttpClient>().newBuilder()
            .addInterceptor { chain ->
                userAgent = chain.request().header("User-Agent").orEmpty()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204)
                    .message("No Content").body("".toResponseBody()).build()
            }
            .build()
        client.newCall(Request.Builder().url("http://localhost/").build()).execute().close()
        assertTrue(userAgent, userAgent.startsWith("acme/4.0.28 (Android"))
    }
}
