/*
 * Holds the reviews screen state and moves it through first loads, sort changes and appended pages
 * fetched from one of two repositories. loadReviews fetches 100 reviews at offset 0 and replaces
 * the state with a success or error state. loadMoreReviews appends the next 100 and needs the
 * success state left by loadReviews, so it does nothing before that. Feature flags are read on
 * each call, so a flag change takes effect on the next request.
 */
package app.reviews.delegates

import app.evvoro.api.FeatureFlags
import app.reviews.model.Review
import app.reviews.model.ReviewFilter
import app.reviews.repository.ReviewsRepository
import app.reviews.repository.ReviewsStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import reviewstate.ReviewState

/**
 * Implementation of [ReviewsStore] that owns the screen's [ReviewState] flow.
 *
 * The repository is selected on every request from the reviews feature flag.
 * A failed summary request leaves the loaded reviews intact.
 */
class ReviewsDelegate(
    private val primaryRepository: ReviewsRepository,
    private val fallbackRepository: ReviewsRepository,
    private val featureFlags: FeatureFlags,
) : ReviewsStore {

    /**
     * Starts in the loading state, so observers see loading until the first loadReviews call
     * finishes.
     */
    private val state = MutableStateFlow<ReviewState>(ReviewState.LoadingState)

    override val reviewState: StateFlow<ReviewState> = state.asStateFlow()

    override suspend fun loadReviews(productId: String, sort: ReviewFilter) {
        // A sort change keeps the existing list visible; initial and
        // recovery loads have no content to show and go to the loading state.
        val current = state.value
        // Only a success state with a different sort keeps its list; calling again with the same
        // sort goes to loading.
        if (current is ReviewState.SuccessState && current.sortOption != sort) {
            state.value = current.copy(isSorting = true, sortOption = sort)
        } else {
            state.value = ReviewState.LoadingState
        }

        val repo = selectRepository() ?: run {
            state.value = ReviewState.ErrorState; return
        }

        // Any fetch failure replaces the whole state with the error state, including a list shown
        // during a sort change.
        val response = repo.fetchPage(productId, 100, 0, sortOption = sort.toQuery()).getOrElse {
            state.value = ReviewState.ErrorState; return
        }

        val reviewsFlagOn = featureFlags.getBoolean("app.bazaarvoicereviews.is-enabled", false)
        val summaryFlagOn = featureFlags.getBoolean("app.bazaarvoicereviewssummary.is-enabled", false)
        val clientResponseFlagOn = featureFlags.getBoolean("app.bazaarvoicereviewsclientresponse.is-enabled", false)

        val summaryText =
            if (reviewsFlagOn && summaryFlagOn && response.summary.count >= 3) {
                repo.fetchSummary(productId).getOrNull()
            } else null

        // With the client response flag off, each review is mapped through flatten.
        val shaped = response.copy(
            reviews = if (clientResponseFlagOn) response.reviews else response.reviews.map(Review::flatten),
            summaryText = summaryText,
        )
        state.value = ReviewState.SuccessState(
            productReview = shaped,
            isPaginating = false,
            hasPaginationError = false,
            isSorting = false,
            currentOffset = 0,
            sortOption = sort,
        )
    }

    override suspend fun loadMoreReviews(productId: String) {
        val current = state.value as? ReviewState.SuccessState ?: return
        val repo = selectRepository() ?: return
        // A page already in flight blocks another request, so concurrent calls never fetch the
        // same offset twice.
        if (current.isPaginating) return
        val review = current.productReview
        // Paging stops once the loaded count reaches totalCount; with 250 total, offsets 0, 100
        // and 200 load 250 reviews and the next call returns here.
        if (review.reviews.size >= review.totalCount) return

        state.value = current.copy(isPaginating = true, hasPaginationError = false)

        val nextOffset = current.currentOffset + 100
        val response = repo.fetchPage(
            productId = productId, limit = 100, offset = nextOffset,
            sortOption = current.sortOption.toQuery(),
        ).getOrElse {
            // Restores the pre-request snapshot with the error flag set, so the list and offset
            // are kept for a retry.
            state.value = current.copy(isPaginating = false, hasPaginationError = true); return
        }

        val clientResponseFlagOn = featureFlags.getBoolean("app.bazaarvoicereviewsclientresponse.is-enabled", false)
        val normalized = if (clientResponseFlagOn) response.reviews else response.reviews.map(Review::flatten)

        // Copies the snapshot taken before the request, so state changes made while the fetch was
        // running are overwritten.
        state.value = current.copy(
            productReview = review.copy(reviews = review.reviews + normalized),
            isPaginating = false,
            hasPaginationError = false,
            currentOffset = nextOffset,
        )
    }

    // The reviews flag switches to the second repository.
    private suspend fun selectRepository(): ReviewsRepository? =
        if (featureFlags.getBoolean("app.bazaarvoicereviews.is-enabled", false)) fallbackRepository else primaryRepository
}
