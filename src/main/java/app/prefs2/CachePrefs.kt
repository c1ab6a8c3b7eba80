/*
 * A PreferencesStore subclass with no members of its own.
 */
package app.prefs2

import android.content.Context

class CachePrefs(context: Context, name:String):PreferencesStore(context, name)
