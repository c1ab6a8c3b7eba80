/*
 * Creates a new RequestTokenStore on each call for the given context under a fixed name.
 */
package app.stories

import android.content.Context
import app.prefs2.RequestTokenStore

@JvmInline
value class LoadCompletedEventProvider(private val context: Context) : () -> RequestTokenStore {

    override fun invoke(): RequestTokenStore = RequestTokenStore(context, "stryly-load-completed-event")
}
