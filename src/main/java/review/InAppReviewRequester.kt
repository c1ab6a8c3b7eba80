package review

import app.giftcard.ui.ReviewPromptAction

/** Asks the store for the in-app review flow; [reviewPrompt] runs once it has completed. */
interface InAppReviewRequester {
    fun requestInAppReview(reviewPrompt: ReviewPromptAction)
}
