/*
 * Handles the result of requesting review info from the Play review manager. On success it
 * launches the in-app review flow on the activity and runs the prompt action when that flow
 * completes. On failure it logs the review error code.
 */
package app.feature

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import app.giftcard.ui.ReviewPromptAction
import app.logging.AppLogger
import uk.co.welnevio.android.MainActivity

class ReviewFlowListener(private val reviewManager: ReviewManager, private val activity: MainActivity, private val callback: ReviewPromptAction) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            val reviewFlow = reviewManager.launchReviewFlow(activity, reviewInfo)
            val completion = CompletionCallbackListener(callback)
            reviewFlow.addOnCompleteListener(completion)
        } else {
            // The failure cause is cast to ReviewException, and this cast throws if it is another
            // type or null; on this path the prompt action is not run.
            val error = task.exception as ReviewException
            AppLogger.error("Review flow failed : " + error.errorCode)
        }
    }
}
