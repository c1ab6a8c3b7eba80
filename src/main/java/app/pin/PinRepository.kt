/*
 * Reads a PIN from a preferences-backed string store whose file name and key are the same; any
 * non-null lookup counts as having a PIN.
 */
package app.pin

import android.app.Application
import app.prefs.KeyValueStore
import app.prefs.SharedPrefsStore
import app.serialization.StringValueSerializer

class PinRepository(application: Application) {

    internal val cache: KeyValueStore<String> = SharedPrefsStore(application, "nextpaypin", StringValueSerializer)

    suspend fun getPin(): String? = cache["nextpaypin"]
    suspend fun hasPIN(): Boolean = getPin() != null
}
