/*
 * Delivers an error message to the view on the main thread by wrapping both in an
 * ErrorCallbackRunnable.
 */
package com.fentavio.peltedor.verticalfeed.core

import android.os.Handler
import android.os.Looper
import app.stories.ErrorCallbackRunnable

/** @suppress */
internal class ErrorMessageHandler(
    private val view: STRVerticalFeedView
) : (String) -> Unit {

    override fun invoke(errorMessage: String) {
        // Each call posts to a new main-looper Handler, so errors can be reported from any thread,
        // and the runnable runs asynchronously.
        Handler(Looper.getMainLooper()).post(
            ErrorCallbackRunnable(
                view,
                errorMessage
            )
        )
    }
}
