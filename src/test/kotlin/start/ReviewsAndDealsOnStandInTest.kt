package start

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * More on product pages from the start command on the stand-in: a product's reviews sheet from the
 * Jalnelia service, then, with the reviews flag switched on by a `tpappiumtests` link written in
 * mixed case, another product's reviews from the Valdelio service; the delivery banner on each
 * page and the countdown only on the product with a deal; a sale dress's price history by month.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi") // the start command's screen
class ReviewsAndDealsOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    @Test
    fun reviewsComeFromTheFlaggedProviderAndDealsAndPriceHistoryShow() {
        run.launch().steps("tap:United Kingdom;tap:Confirm;link:https://store-uk.example/style/101-001;tap:Reviews")
        val jalnelia = run.texts()
        assertTrue(jalnelia.toString(), jalnelia.containsAll(listOf("Free standard delivery on orders over £50", "4.5 out of 5 (12 reviews)", "Ann", "Cool and comfortable all summer", "Joan")))
        assertFalse(jalnelia.toString(), "Order now for delivery" in jalnelia)
        assertTrue(run.server!!.calls.toString(), run.server.calls.any { it.startsWith("GET /review/next/SHOP_GB/en/v1/products/101001/reviews/summary") })

        run.steps("back;link:tpappiumtests://start/features=Enable:BazaarVoiceReviews;link:https://store-uk.example/style/201-001;tap:Reviews")
        val valdelio = run.texts()
        assertTrue(valdelio.toString(), valdelio.containsAll(listOf("4.6 out of 5 (40 reviews)", "Tom", "Collar is a bit stiff at first")))
        assertTrue(run.server.calls.toString(), run.server.calls.any { it.startsWith("GET /next/SHOP_GB/en/productreviews/201001?") })

        run.steps("back;link:https://store-uk.example/style/103-002")
        val deal = run.texts()
        assertTrue(deal.toString(), deal.containsAll(listOf("Chelsea Boots", "Order now for delivery", "Exceptions and terms apply")))
        // The deal ends at its next 22:00 UTC, within a day.
        val left = deal.single { Regex("""\d\d:\d\d:\d\d""").matches(it) }
        assertTrue(left, left.substringBefore(':').toInt() < 24)

        run.steps("link:https://store-uk.example/style/101-003;tap:Price history")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("November 2025", "£50", "December 2025", "£40", "January 2026", "£30")))
    }
}
