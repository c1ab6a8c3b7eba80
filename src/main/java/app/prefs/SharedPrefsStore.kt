/*
 * Saves values as JSON strings in a private SharedPreferences file. When a cipher is given, the
 * JSON is encrypted and Base64-encoded with NO_WRAP, and get reverses this.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.core.content.edit
import crypto.AesGcmCipher
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

class SharedPrefsStore<T : Any>(
    context: Context,
    name: String = "shared_preferences",
    private val serializer: KSerializer<T>,
    cipher: AesGcmCipher? = null,
    private val format: Json = Json { ignoreUnknownKeys = true },
) : KeyValueStore<T> {
    private val cipher: ByteCipher? = cipher
    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    // The serializer is cast to accept Any, so a value that is not a T fails inside encodeToString
    // rather than at compile time.
    @Suppress("UNCHECKED_CAST")
    override fun put(value: Any, key: String) {
        var json = format.encodeToString(serializer as SerializationStrategy<Any>, value)
        cipher?.let { c -> json = Base64.encodeToString(c.encrypt(json.toByteArray()), Base64.NO_WRAP) }
        prefs.edit {
            putString(key, json)
            apply()
        }
    }

    override fun clear() {
        prefs.edit {
            clear()
            apply()
        }
    }

    override operator fun get(key: String): T? {
        // A missing key returns null before any decryption is tried.
        var json = prefs.getString(key, null) ?: return null
        cipher?.let { c ->
            val decrypted = c.decrypt(Base64.decode(json, Base64.NO_WRAP))
            json = String(decrypted)
        }
        // Only JSON decoding is guarded: a decode failure yields null, while Base64 or decryption
        // errors above propagate to the caller.
        return runCatching { format.decodeFromString(serializer, json) }.getOrNull()
    }

    override fun remove(key: String) {
        prefs.edit {
            remove(key)
            apply()
        }
    }
}
