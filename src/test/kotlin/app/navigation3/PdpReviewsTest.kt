package app.navigation3

import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.awaitStart
import testing.idle

/** With ratings on the product page, its reviews row opens the sheet with the item's rating summary and reviews from the reviews service. */
class PdpReviewsTest : ProductPageTest() {
    private val ratings = "app.ratingsonpdp.is-enabled"
    override val reviews = """{"itemNumber":"0456162","ratingSummary":{"overallRating":4.5,"totalReviewCount":2,
        "ratingBreakdown":[{"count":1,"rating":5},{"count":1,"rating":4}]},"reviews":[
        {"dateCreated":"2026-01-02","isImported":false,"lastModified":"2026-01-02","rating":5.0,"review":"Fits well","source":"web","user":{"location":"Leeds","name":"Ann"}},
        {"dateCreated":"2026-01-01","isImported":false,"lastModified":"2026-01-01","rating":4.0,"review":"Runs long","source":"web","user":{"location":"York","name":"Bob"}}]}"""

    @After
    fun ratingsOff() {
        LDClient.get()?.setFlag(ratings, LDValue.of(false))
    }

    @Test
    fun theReviewsSheetShowsTheItemsReviews() {
        awaitStart()
        LDClient.init().setFlag(ratings, LDValue.of(true))
        openProductPage { it.isRatingsEnabled }
        clickAnywhere("Reviews")
        repeat(10) { if ("Runs long" !in shown()) idle() }
        assertTrue(shown().toString(), shown().containsAll(listOf("4.5 out of 5 (2 reviews)", "Ann", "Fits well", "Bob", "Runs long")))
        assertTrue(requests.toString(), requests.any { it.startsWith("GET") && "/v1/products/0456162/reviews/summary" in it })
    }
}

/** A reviews answer that doesn't decode (no rating summary) gives the sheet's error text, not reviews. */
class PdpReviewsErrorTest : ProductPageTest() {
    private val ratings = "app.ratingsonpdp.is-enabled"

    @After
    fun ratingsOff() {
        LDClient.get()?.setFlag(ratings, LDValue.of(false))
    }

    @Test
    fun anUndecodableAnswerShowsTheError() {
        awaitStart()
        LDClient.init().setFlag(ratings, LDValue.of(true))
        openProductPage { it.isRatingsEnabled }
        clickAnywhere("Reviews")
        val error = "Something went wrong, please try again"
        repeat(10) { if (error !in shown()) idle() }
        assertTrue(shown().toString(), error in shown() && requests.any { "/reviews/summary" in it })
    }
}

/**
 * With the reviews flag on, the sheet's reviews come from the Valdelio provider: its summary from the
 * item's statistics in the answer's includes (not the two reviews of the page), its average rounded.
 */
class PdpValdelioReviewsTest : ProductPageTest() {
    private val flags = listOf("app.ratingsonpdp.is-enabled", "app.bazaarvoicereviews.is-enabled")
    override val reviews = """{"TotalResults":7,"Results":[
        {"ProductId":"0456162","Rating":5,"SubmissionTime":"2026-01-02T00:00:00.000+00:00","ReviewText":"Soft cotton","UserNickname":"Cat"},
        {"ProductId":"0456162","Rating":3,"SubmissionTime":"2026-01-01T00:00:00.000+00:00","ReviewText":"Fades fast","UserNickname":"Dan"}],
        "Includes":{"Products":{"0456162":{"Id":"0456162","ReviewStatistics":{"TotalReviewCount":7,"AverageOverallRating":4.2857,
        "RatingDistribution":[{"RatingValue":5,"Count":4},{"RatingValue":4,"Count":1},{"RatingValue":3,"Count":2}]}}}}}"""

    @After
    fun flagsOff() {
        flags.forEach { LDClient.get()?.setFlag(it, LDValue.of(false)) }
    }

    @Test
    fun theFlaggedProviderFeedsTheReviewsSheet() {
        awaitStart()
        flags.forEach { LDClient.init().setFlag(it, LDValue.of(true)) }
        openProductPage { it.isRatingsEnabled }
        clickAnywhere("Reviews")
        repeat(10) { if ("Fades fast" !in shown()) idle() }
        assertTrue(shown().toString(), shown().containsAll(listOf("4.3 out of 5 (7 reviews)", "Cat", "Soft cotton", "Dan", "Fades fast")))
        assertTrue(requests.toString(), requests.any { "/productreviews/0456162" in it } && requests.none { "/reviews/summary" in it })
    }
}
