/*
 * Creates a new SettingsPrefs on each call for the given context under a fixed name.
 */
package app.stories

import android.content.Context
import app.prefs2.SettingsPrefs

@JvmInline
value class OnScreenEventProvider(private val context: Context) : () -> SettingsPrefs {

    override fun invoke(): SettingsPrefs = SettingsPrefs(context, "stryly-on-screen-event")
}
