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
import jalnelia.domain.ReviewsPage
import jalnelia.domain.ReviewsRepository
import org.koin.compose.koinInject
import uk.co.welnevio.android.R

/**
 * The product page's reviews sheet: the item's rating summary and its reviews (the first 100), loaded
 * from the reviews source when the sheet opens; a failed load shows the error text.
 */
@Composable
fun PdpReviewsSheet(itemNumber: String, repository: ReviewsRepository = koinInject()) {
    val page by produceState<Result<ReviewsPage>?>(null, itemNumber) {
        value = repository.getProductReviews(itemNumber, 1, 100, "")
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.reviews))
        val result = page ?: return@Column CircularProgressIndicator()
        val reviews = result.getOrNull() ?: return@Column Text(stringResource(R.string.quick_buy_error))
        val summary = reviews.ratingSummary
        Text(stringResource(R.string.reviews_rating_summary, summary.overallRating, summary.totalReviewCount))
        reviews.reviews.forEach { review ->
            Text(review.user.name, Modifier.padding(top = 8.dp))
            Text(review.text)
        }
    }
}
