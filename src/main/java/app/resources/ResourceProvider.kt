package app.resources

import android.content.Context

/** The app's strings by resource id, for code without a composition (SettingsTracker's event labels). */
class ResourceProvider(private val context: Context) {
    fun getString(id: Int): String = context.getString(id)
}
