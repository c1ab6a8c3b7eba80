/*
 * Runs the given prompt action once the task completes, whether it succeeded or failed.
 */
package app.feature

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.giftcard.ui.ReviewPromptAction

class CompletionCallbackListener(private val callback: ReviewPromptAction) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        callback()
    }
}
