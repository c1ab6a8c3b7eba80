package valdelio

import app.config.ImageThumbType
import app.evvoro.api.PathBuilder
import app.models.APIConfig
import app.network3.NetworkClient
import app.network4.NetworkRequest
import app.network4.NetworkResponse
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Without the product's statistics, the mapper's summary covers the page's reviews only. */
class ReviewMapperTest {
    private val images = object : PathBuilder {
        override fun buildUrl(imageUrlType: ImageThumbType, itemId: String) = "img/$itemId"
        override fun buildPath(imageUrlType: ImageThumbType, vararg availableHeights: String) = ""
    }

    @Test
    fun aPageWithoutStatisticsIsSummarisedFromItsReviews() {
        val answer = """{"TotalResults":40,"Results":[
            {"ProductId":"P1","Rating":5,"SubmissionTime":"2025-07-23T23:30:00.000-05:00"},
            {"ProductId":"P1","Rating":4,"SubmissionTime":"not a date"},
            {"ProductId":"P1","Rating":4,"SubmissionTime":"2025-07-23T00:00:00.000+00:00"}]}"""
        val page = ReviewMapper.buildProductReviews(
            ReviewMapper(images), "P1", Json.decodeFromString(ValdelioReviewResponseDto.serializer(), answer),
        )
        assertEquals(4.33, page.summary.averageRating, 0.0)
        assertEquals(3, page.summary.totalReviews)
        assertEquals(listOf(5 to 1, 4 to 2, 3 to 0, 2 to 0, 1 to 0), page.summary.ratingDistribution.map { it.rating to it.counts })
        // Dates are shown as the day in UTC; one that doesn't parse is shown as given.
        assertEquals(listOf("24/07/2025", "not a date", "23/07/2025"), page.reviews.map { it.date })
        assertEquals(40, page.totalResults)
    }

    /** The service's answer has more fields than the app reads; they are passed over. */
    @Test
    fun anAnswerWithFieldsTheAppDoesNotReadStillGivesThePage() = runBlocking {
        val server = object : NetworkClient {
            override val baseUrl = "http://localhost/"
            override suspend fun send(request: NetworkRequest) =
                Result.success(NetworkResponse(200, """{"TotalResults":0,"Results":[],"Locale":"en_GB"}""", emptyMap()))
        }
        val page = ValdelioProductReviewsRepository(ReviewMapper(images), server, APIConfig.DEFAULT).getProductReviews("P1", 100, 0, "")
        assertTrue(page.toString(), page.isSuccess)
    }
}
