package app.appcontrol

import androidx.test.core.app.ApplicationProvider
import app.evvoro.api.AppControlService
import app.models.UserLocale
import com.launchdarkly.sdk.android.LDClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.endOnlineStart
import uk.co.welnevio.android.App

/**
 * AppControl, as App's Koin graph binds it, starts LaunchDarkly for the locale the country selector
 * stores (the language's tag) when routes.json names the LaunchDarkly key.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchDarklyContextTest {
    private val server: com.sun.net.httpserver.HttpServer = testing.localServer { exchange ->
        when (exchange.requestURI.rawPath) {
            "/next-countryData-20260520.json" -> testing.ukCountryData(local)
            "/routes.json" -> """[{"Key":"launchDarklyKey","ApiRoutes":[{"Title":"Production","Value":"mob-key"}]}]"""
            else -> null
        }?.let { 200 to it }
    }
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState

    @Before
    fun start() = testing.countryDataFrom(local)

    @After
    fun stop() = endOnlineStart(server, networkInForce)

    @Test
    fun aLocaleStoredByItsLanguageTagStartsTheFlagClient() = runBlocking {
        ApplicationProvider.getApplicationContext<App>()
        testing.goOnline()
        GlobalContext.get().get<AppControlService>().setUserLocale(UserLocale("GB", "en-GB"))
        assertNotNull(LDClient.get())
    }
}
