package uk.co.welnevio.android

import coil3.SingletonImageLoader
import coil3.network.NetworkFetcher
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StartedAppTest

/**
 * The app as the manifest starts it: App.onCreate starts Koin with the app module and sets the
 * image loader, which fetches through the app's HTTP client; that client sends the app's
 * User-Agent and keeps the request's own headers.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : StartedAppTest() {

    @Test
    fun appStartsKoinAndTheImageLoader() {
        val loader = SingletonImageLoader.get(app)
        assertTrue(loader.components.fetcherFactories.any { it.first is NetworkFetcher.Factory })

        var userAgent = ""
        val client = koin.get<OkHttpClient>().newBuilder()
            .addInterceptor { chain ->
                userAgent = chain.request().header("User-Agent").orEmpty()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204)
                    .message("No Content").body("".toResponseBody()).build()
            }
            .build()
        client.newCall(Request.Builder().url("http://localhost/").build()).execute().close()
        assertTrue(userAgent, userAgent.startsWith("acme/4.0.28 (Android"))
    }

    @Test
    fun theAppClientKeepsTheRequestsOwnHeaders() {
        var accept: String? = null
        val client = koin.get<OkHttpClient>().newBuilder()
            .addInterceptor { chain ->
                accept = chain.request().header("Accept")
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204)
                    .message("No Content").body("".toResponseBody()).build()
            }
            .build()
        client.newCall(Request.Builder().url("http://localhost/").header("Accept", "image/webp").build()).execute().close()
        assertEquals("image/webp", accept)
    }
}
