package app.webdi

import android.app.Activity
import app.giftcard.ui.ReviewPromptAction
import app.ratethisapp.InAppRating
import app.ratethisapp.InAppRatingService
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import review.InAppReviewRequester

/**
 * The web pages' in-app rating (InAppRating): the review flow is the one of the activity that
 * MainActivity registers in Koin, looked up when a review is asked for.
 */
class InAppRatingFactory : Function2<Scope, ParametersHolder, InAppRatingService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InAppRatingService =
        InAppRating(scope.androidApplication(), object : InAppReviewRequester {
            override fun requestInAppReview(reviewPrompt: ReviewPromptAction) =
                (scope.get<Activity>() as InAppReviewRequester).requestInAppReview(reviewPrompt)
        }, scope.get(), scope.get())
}
