package app.product

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.evvoro.api.FeatureFlags
import jalnelia.domain.ReviewsRepository
import org.koin.compose.koinInject
import uk.co.welnevio.android.R

/**
 * The product page's reviews sheet: the item's rating summary and its reviews (the first 100), loaded
 * when the sheet opens from the source that the reviews flag selects (on: Valdelio, off: Jalnelia),
 * as ReviewsDelegate selects them; a failed load shows the error text.
 */
@Composable
fun PdpReviewsSheet(
    itemNumber: String,
    repository: ReviewsRepository = koinInject(),
    valdelio: app.reviews.ReviewsRepository = koinInject(),
    featureFlags: FeatureFlags = koinInject(),
) {
    // The rating, the review count and each review's author and text, from either source.
    val page by produceState<Result<Triple<Double, Int, List<Pair<String, String>>>>?>(null, itemNumber) {
        value = if (featureFlags.getBoolean("app.bazaarvoicereviews.is-enabled", false)) {
            valdelio.getProductReviews(itemNumber, 100, 0, "").map { page ->
                Triple(page.summary.averageRating, page.summary.totalReviews, page.reviews.map { it.reviewer.nickname to it.content })
            }
        } else {
            repository.getProductReviews(itemNumber, 1, 100, "").map { page ->
                Triple(page.ratingSummary.overallRating, page.ratingSummary.totalReviewCount, page.reviews.map { it.user.name to it.text })
            }
        }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.reviews))
        val result = page ?: return@Column CircularProgressIndicator()
        val (rating, count, reviews) = result.getOrNull() ?: return@Column Text(stringResource(R.string.quick_buy_error))
        Text(stringResource(R.string.reviews_rating_summary, rating, count))
        reviews.forEach { (name, text) ->
            Text(name, Modifier.padding(top = 8.dp))
            Text(text)
        }
    }
}
