/*
 * A process-wide logger that filters messages by a settable level, writes them to Logcat under
 * "[Peltedor]" and forwards them to an optional listener. Each line starts with a timestamp and a
 * session ID.
 */
package app.logging

import android.util.Log
import app.util.LogTimestamp
import com.fentavio.peltedor.log.PeltedorLogLevel
import com.fentavio.peltedor.log.PeltedorLogListener
import java.util.Locale
import java.util.UUID

object SdkLogger {
    var level: PeltedorLogLevel = PeltedorLogLevel.OFF
    var listener: PeltedorLogListener? = null

    /**
     * Created once on first use and upper-cased with Locale.ENGLISH, so the letters don't depend
     * on the device locale.
     */
    val sessionID by lazy {
        UUID.randomUUID().toString().uppercase(Locale.ENGLISH)
    }

    fun error(message: String) {
        // Filtering compares enum ordinals, so it follows the declaration order of
        // PeltedorLogLevel.
        if (this.level.ordinal <= PeltedorLogLevel.ERROR.ordinal) {
            val log = LogTimestamp.now() + "|" + sessionID + "|" + message
            Log.e("[Peltedor]", log)
            // The listener gets the level tag appended after the message, e.g. "ts|ID|hiERROR|",
            // while Logcat gets the line without it.
            this.listener?.onSTRLogReceived(log + "ERROR|")
        }
    }

    fun warn(message: String) {
        if (this.level.ordinal <= PeltedorLogLevel.WARNING.ordinal) {
            val log = LogTimestamp.now() + "|" + sessionID + "|" + message
            Log.w("[Peltedor]", log)
            this.listener?.onSTRLogReceived(log + "WARN|")
        }
    }

    fun debug(message: String) {
        if (this.level.ordinal <= PeltedorLogLevel.DEBUG.ordinal) {
            val log = LogTimestamp.now() + "|" + sessionID + "|" + message
            Log.d("[Peltedor]", log)
            this.listener?.onSTRLogReceived(log + "DEBUG|")
        }
    }

    fun log(message: String) {
        debug(message)
    }
}
