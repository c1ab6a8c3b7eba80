package countryselector

import testing.endOnlineStart
import testing.answer
import testing.localServer
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import app.appcontrol.AppControlState
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testing.click
import testing.clickTagged
import testing.windows
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import uk.co.welnevio.android.MainActivity

/**
 * Changing the country and language later, in the started app: the store runs in the UK; the app
 * bar's settings menu opens the country selector in the settings sheet, where Ireland and its second
 * language (Irish) are confirmed: they are stored as the user's locale, and the store starts again
 * for them, its home page fetched from the Irish CMS in Irish.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeCountryLaterTest {
    private val server = localServer()
    private val local = "http://127.0.0.1:${server.address.port}"
    private val requested = mutableListOf<String>()
    private val networkInForce = AppControlState.requestState

    private val uk = testing.ukCountryData(local)
    private val ireland = uk.replace("United Kingdom", "Ireland").replace("\"gb\"", "\"ie\"").replace("en-GB", "en-IE")
        .replace("\"Onboarding\": null}]", "\"Onboarding\": null}, {\"IsDefault\": false, \"IsRightToLeft\": false, " +
            "\"SaleOverlayUrl\": \"\", \"LanguageTag\": \"ga-IE\", \"LanguageTitle\": \"Gaeilge\", \"ZendeskUrl\": \"\", " +
            "\"CmsBaseUrl\": \"$local\", \"Onboarding\": null}]")

    private fun home(text: String) = """{"version": "1", "data": {"externalPageId": "root", "title": "Home",
        "lastChangedTimestamp": 1, "locale": "en", "placements": [{"name": "main", "content": [{"type": "collection",
        "contentId": "text", "items": [{"type": "teaser", "contentId": "t1", "teaserTextPlain": "$text"}]}]}]}}"""

    @Before
    fun start() {
        server.answer { exchange ->
            val path = exchange.requestURI.rawPath
            synchronized(requested) { requested += path }
            val body = when (path) {
                "/next-countryData-20260520.json" -> uk.trimEnd().dropLast(1) + "," + ireland.trimStart().drop(1)
                "/cms2/api/v1/next/gb/en/page/root" -> home("Delivery across the UK")
                "/cms2/api/v1/next/ie/ga/page/root" -> home("Delivery across Ireland")
                else -> null
            }
            body?.let { 200 to it }
        }
        testing.countryDataFrom(local)
    }

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
        testing.forgetCountry()
    }

    @Test
    fun aCountryChosenLaterIsStoredAndTheStoreStartsAgainForIt() {
        val controller = testing.launchOnlineInUk()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tpappiumtests://start/features=enable:homepagejson")))
        idle(40)
        waitFor("Delivery across the UK") { controller.get() }

        clickTagged("tp_appbar_settings_icon")
        clickTagged("settingMenu-menu-item-country_selector")
        until { "Ireland" in windows().flatMap { drawn(it) } }
        val sheet = windows().firstOrNull { "Ireland" in drawn(it) } ?: error(windows().flatMap { drawn(it) }.toString())
        click(sheet, "Ireland")
        until { "English" in drawn(sheet) }
        click(sheet, "English")
        until { windows().any { "Gaeilge" in drawn(it) } }
        click(windows().first { "Gaeilge" in drawn(it) }, "Gaeilge")
        idle(5)
        click(sheet, "Confirm")
        waitFor("Delivery across Ireland") { controller.get() }

        assertEquals("ie", AppControlState.country.value.channelCode)
        assertEquals("ga-IE", AppControlState.language.value.languageTag)
        val stored = controller.get().getSharedPreferences("userLocale", 0).all.values.single().toString()
        assertTrue(stored, stored.contains("ga-IE"))
        assertTrue(requested.toString(), "/cms2/api/v1/next/ie/ga/page/root" in requested)
    }

    private fun waitFor(text: String, activity: () -> MainActivity) {
        val deadline = System.currentTimeMillis() + 30_000
        while (text !in texts(activity()) && System.currentTimeMillis() < deadline) idle(5)
        assertTrue(texts(activity()).toString() + requested + AppControlState.language.value, text in texts(activity()))
    }

    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) idle(1)
    }

    private fun idle(times: Int) = repeat(times) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }

    /** The texts on screen, read after a frame has been drawn (which lays out the lazy lists). */
    private fun texts(activity: MainActivity): List<String> = drawn(activity.window.decorView)

    private fun drawn(root: android.view.View): List<String> {
        if (root.width > 0) runCatching { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))) }
        return testing.texts(root)
    }
}
