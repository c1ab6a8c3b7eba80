package app.resources

import android.content.Context

/** Strings by resource id, for code that runs outside composition (SettingsTracker). */
class ResourceProvider(private val context: Context) {
    fun getString(id: Int): String = context.getString(id)
}
