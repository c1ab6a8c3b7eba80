/*
 * Settles a ResultBuilder sink once a task finishes: a CancellationException cancels it, any other
 * throwable fails it, and a null throwable resumes it with the controller's result.
 */
package app.async

import app.chat.ChatController
import app.future.ResultBuilder
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class ResumeCallback(
    val sink: ResultBuilder.Sink<Any>,
    val controller: ChatController
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e != null) {
            if (e is CancellationException) {
                sink.cancel()
            } else {
                sink.fail(e)
            }
        } else {
            sink.resume(controller.result())
        }
    }
}
