/*
 * Wraps one private SharedPreferences file, opened on first use, with an untyped read of any key
 * and a write that picks the typed put by the value's runtime class.
 */
package app.prefs2

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

open class PreferencesStore(context: Context, name:String){

    private val sharedPreferences by lazy { context.getSharedPreferences(name, Context.MODE_PRIVATE) }

    fun getPreferences(): SharedPreferences {
        return sharedPreferences
    }

    fun readValue(key:String): Any?{
        return getPreferences().all[key]

    }
    /**
     * Values of any other type, null included, store nothing, though the empty edit is still
     * applied.
     */
    fun writeValue(value:Any?, key:String){
        sharedPreferences.edit{
            when(value){
                is String ->putString(key, value)
                is Long ->putLong(key, value)
                is Int ->putInt(key, value)
                is Boolean ->putBoolean(key, value)
                is Float ->putFloat(key, value)
            }
        }
    }
}
