package uk.co.welnevio.android

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import app.evvoro.api.ContentService
import app.url.AppUrl
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import testing.awaitStart
import testing.countryDataFrom
import testing.endOnlineStart
import testing.localServer

/**
 * A test session's link to the running MainActivity (the tpappiumtests scheme) hands its launch
 * arguments to AppControl: `environment=` points the classic API at the given server, an ApiType's
 * name its route; the overrides are stored, so a later refresh of the configuration keeps them.
 */
@RunWith(RobolectricTestRunner::class)
class TestSessionLinkTest {
    private val server = localServer { null }
    private val local = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState

    @Before
    fun start() = countryDataFrom(local)

    @After
    fun stop() = endOnlineStart(server, networkInForce)

    private fun routes() = AppControlState.realmConfig(AppControlState.currentCardType()).baseUrls

    @Test
    fun theLinksLaunchArgumentsPointTheApisAtTheirServers() {
        awaitStart()
        val app = ApplicationProvider.getApplicationContext<Application>()
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

        val arguments = URLEncoder.encode("environment=$local/, CmsAPI=$local/cms/", "UTF-8")
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tpappiumtests://launch/$arguments")))
        val deadline = System.currentTimeMillis() + 20_000
        while (routes().cms != AppUrl("$local/cms/") && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertEquals(AppUrl("$local/"), routes().classic)
        assertEquals(AppUrl("$local/cms/"), routes().cms)

        runBlocking { GlobalContext.get().get<ContentService>().refresh() }
        assertEquals(AppUrl("$local/"), routes().classic)
        assertEquals(AppUrl("$local/cms/"), routes().cms)
    }
}
