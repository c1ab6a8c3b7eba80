/*
 * Creates a new ContentFlagStore on each call for the given context under a fixed name.
 */
package app.stories

import android.content.Context
import app.prefs2.ContentFlagStore

@JvmInline
value class SeenStateProvider(private val context: Context) : () -> ContentFlagStore {

    override fun invoke(): ContentFlagStore = ContentFlagStore(context, "stryly-seen-state")
}
