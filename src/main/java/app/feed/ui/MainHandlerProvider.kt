/*
 * Returns a newly built Handler bound to the main looper on every call.
 */
package app.feed.ui

import android.os.Handler
import android.os.Looper

object MainHandlerProvider : Function0<Handler> {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
