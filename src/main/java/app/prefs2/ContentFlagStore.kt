package app.prefs2

import android.content.Context
import peltedor.data.b0_2

/** Stores a flag for each flagged item whose key is not stored yet. */
class ContentFlagStore(context: Context, name:String):PreferencesStore(context, name){
    fun recordNewModules(tabs: MutableList<b0_2>) {
        tabs.forEach { group ->
            val prefix = group.B.value?.let { it as String + "_" }
            group.f_4.forEach {
                // Example: prefix "p_", group.a "g", item a "i" give key "p_g_i".
                val key = (prefix ?: "") + group.a + "_" + it.a
                if (it.p){
                    // An existing key keeps whatever value it already holds.
                    if (!getPreferences().contains(key)) writeValue(true, key)
                }
            }
        }
    }

}
