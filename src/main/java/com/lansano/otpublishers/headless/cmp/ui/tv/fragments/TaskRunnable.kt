/*
 * Carries a kind with two untyped arguments whose types depend on the kind; run casts to those
 * types and throws ClassCastException on a mismatch. Kind 0 focuses the list item at the filter
 * dialog's lastPosition. Kind 1 runs image processing and sends the outcome through the callback
 * executor. Any other kind passes an exception on through the reporter's handler chain.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import androidx.recyclerview.widget.RecyclerView
import capture.ProcessingException
import concurrent.CallbackExecutors
import playback.ErrorReporter
import processing.ErrorRunnable
import processing.ImageProcessor
import processing.ResultRunnable

class TaskRunnable(
    val kind: Int,
    val target: Any,
    val extra: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            // lastPosition is read when the task runs, not when it was posted.
            0 -> {
                val recyclerView = target as RecyclerView
                val fragment = extra as FilterDialogFragment

                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    val view = layoutManager.q(fragment.lastPosition)
                    // If the layout manager is null or the lookup returns no view, focus is left
                    // where it is. Event 8 is TYPE_VIEW_FOCUSED.
                    if (view != null) {
                        view.requestFocus()
                        view.sendAccessibilityEvent(8)
                    }
                }
                return
            }
            1 -> {
                val imageLoader = target as ImageProcessor
                val request = extra as ImageProcessor.Request
                // The callback is fetched before processing, so the result and every failure path
                // use the same one.
                val headers = request.callback()
                try {
                    // Exactly one runnable is sent per request. ProcessingException is passed as
                    // is, and OutOfMemoryError and RuntimeException are wrapped with their own
                    // messages. Any other Throwable propagates out of run without reaching the
                    // callback.
                    val result = imageLoader.process(request)
                    CallbackExecutors.callbackExecutor().execute(ResultRunnable(0, headers, result))
                } catch (e: ProcessingException) {
                    CallbackExecutors.callbackExecutor().execute(ErrorRunnable(headers, e, 0))
                } catch (e: OutOfMemoryError) {
                    CallbackExecutors.callbackExecutor().execute(ErrorRunnable(headers, ProcessingException("Processing failed due to low memory.", e), 0))
                } catch (e: RuntimeException) {
                    CallbackExecutors.callbackExecutor().execute(ErrorRunnable(headers, ProcessingException("Processing failed.", e), 0))
                }
                return
            }
            else -> {
                val task = target as ErrorReporter
                val exception = extra as Exception
                task.handler.`this$0`.s.B(exception)
                return
            }
        }
    }

}
