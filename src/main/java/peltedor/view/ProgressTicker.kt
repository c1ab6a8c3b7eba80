/*
 * Shared polling state: the player, a main-looper handler, the listener, a stop flag and one
 * reused poller.
 */
package peltedor.view

import android.os.Handler
import android.os.Looper
import app.fragment.result.Player

class ProgressTicker(val player: Player) {
    val handler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Handler(Looper.getMainLooper()) }
    var progressListener: ChatListener? = null
    var stopped = false
    val tickRunnable by lazy { ProgressPoller(this) }
}
