package start

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The shopping bag from the start command on the stand-in: a size chosen on a product page and an
 * add-to-bag link fill the bag (the badge counts them, the credit banner comes); the promotion's
 * offer opens its list; a line's quantity raised earns the dresses' free gift, which is turned
 * down; its size changed; a line removed; the checkout's web page; the empty bag's continue
 * shopping and the shopping bag link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class BagOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    private fun assertShows(vararg texts: String) = assertTrue(run.texts().toString(), run.texts().containsAll(texts.toList()))

    @Test
    fun aProductPageAndALinkFillTheBagWhoseLinesChangeAndGo() {
        run.launch().steps("tap:United Kingdom;tap:Confirm;link:https://store-uk.example/style/101001;tap:Add to bag;tap:12")
        assertShows("Added to bag", "Linen Midi Dress", "12", "1")
        run.steps("back;link:https://store-uk.example/addtobag/?itemnumbers=20100102;tap:VIEW BAG")
        assertShows("Linen Midi Dress", "Oxford Shirt", "M", "Spend £60 on dresses for a free tote bag", "Offer", "2 items", "£62", "2")
        // The bag reached the credit banner's spend when it opened.
        assertTrue(run.server!!.calls.toString(), "GET /images/credit/spread-the-cost.png" in run.server.calls)
        run.steps("tap:Offer")
        assertShows("Dresses", "Wrap Midi Dress")
        run.steps("back")


        // Two dresses reach the promotion's spend: the gift comes, and is turned down.
        run.steps("tap:Edit;tap:+;tap:Update")
        assertShows("Qty: 2", "Canvas Tote Bag", "Free", "Remove gift", "£100")
        assertFalse("Offer" in run.texts())
        run.steps("tap:Remove gift;tap:Edit;tap:14 - Only 2 left;tap:Update")
        assertShows("Add gift", "14", "Qty: 2")

        run.steps("tap:Remove")
        assertShows("Oxford Shirt", "1 items")
        assertFalse("Linen Midi Dress" in run.texts())
        run.steps("tap:CHECKOUT")
        assertEquals(run.server.base + "/checkout/app", shadowOf(testing.webView(run.activity.window.decorView)).lastLoadedUrl)

        run.steps("back;tap:Remove;tap:CONTINUE SHOPPING")
        assertShows("Linen Dresses", "Home")
        run.steps("link:https://store-uk.example/shoppingbag")
        assertShows("Your bag is empty", "0 items")
    }
}
