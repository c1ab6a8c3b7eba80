package totalplatform.core.webcommon

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.prefs.SharedPrefsStore
import kotlinx.serialization.serializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import start.StartRun

/**
 * The website pages' events from the start command on the stand-in, as the page's script sends
 * them, in one run: the checkout page (its screen `enabled`) closes on the bag's notices and on
 * continue shopping, refreshing the bag; the bag shows the notice until its banner is closed. The
 * checkout's completed order syncs the bag, its second `ee-transaction` push asks for the review
 * (Robolectric has no Play Store, so the flow fails at once), and an external link opens outside
 * the app. My Account (not `enabled`) stays on a notice, and closes to Home on continue shopping
 * without a refresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class WebPageEventsOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    private fun bagGets() = run.server!!.calls.count { it.startsWith("GET ") && it.endsWith("/bag") }

    /** Runs [steps] on the page and checks that the bag was fetched again ([refreshed]) or not. */
    private fun onPage(steps: String, refreshed: Boolean): List<String> {
        val gets = bagGets()
        run.steps(steps)
        assertEquals(run.server!!.calls.toString(), refreshed, bagGets() > gets)
        return run.texts()
    }

    @Test
    fun thePagesEventsReachTheBagTheScreenTheReviewAndTheBrowser() {
        run.launch().steps("tap:United Kingdom;tap:Confirm;link:https://store-uk.example/addtobag/?itemnumbers=20100102;tap:VIEW BAG;tap:CHECKOUT")
        val reconciled = "Your bag has been updated with items from a previous visit"
        var texts = onPage("bridge:bagreconciled=true", refreshed = true)
        assertTrue(texts.toString(), reconciled in texts && "Oxford Shirt" in texts && "Checkout" !in texts)
        testing.clickTagged("bag_notification_close_button")
        run.frames(20)
        assertFalse(run.texts().toString(), reconciled in run.texts())

        run.steps("tap:CHECKOUT")
        texts = onPage("bridge:continueshopping=", refreshed = true)
        assertTrue(texts.toString(), "Oxford Shirt" in texts && "Checkout" !in texts)
        run.steps("tap:CHECKOUT")
        texts = onPage("bridge:continueshopping=error", refreshed = true)
        assertTrue(texts.toString(), "Oxford Shirt" in texts && "Checkout" !in texts)

        run.steps("tap:CHECKOUT")
        assertEquals(run.texts().toString(), listOf("Checkout", "[Close]"), onPage("bridge:customerordercomplete=ORD123", refreshed = true))
        val order = """{"event":"ee-transaction","ecommerce":{"currencyCode":"GBP","purchase":{"actionField":{"id":"ORD123"},"products":[]}}}"""
        run.steps("bridge:push=$order;bridge:push=$order")
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(2, SharedPrefsStore(app, "totalOrders", serializer<Int>())["order_count"])
        assertEquals(1, ShadowLog.getLogsForTag("PlayCore").count { "requestInAppReview" in it.msg })
        run.steps("bridge:openbrowser=https://bank.example/authorise")
        assertTrue(run.texts().toString(), "started: android.intent.action.VIEW https://bank.example/authorise" in run.texts())
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, shadowOf(app).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        run.steps("tap:Close;tap:My Account")
        texts = onPage("bridge:staff=true", refreshed = true)
        assertEquals(texts.toString(), 2, texts.count { it == "My Account" })
        texts = onPage("bridge:continueshopping=", refreshed = false)
        assertEquals(texts.toString(), 1, texts.count { it == "My Account" })
        run.steps("tap:Bag")
        assertTrue(run.texts().toString(), "Some items in your bag have changed because staff discount prices apply" in run.texts())
    }
}
