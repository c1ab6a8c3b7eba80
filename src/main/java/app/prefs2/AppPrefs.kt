/*
 * A PreferencesStore subclass that adds nothing to the named file.
 */
package app.prefs2

import android.content.Context

class AppPrefs(context: Context, name:String):PreferencesStore(context, name)
