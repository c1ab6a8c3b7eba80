/*
 * Counts down a fixed duration on the main looper, calling onTick about every intervalMs and
 * onFinish once time runs out. start and resume set endTime and post message 1 to a TimerHandler,
 * which keeps rescheduling itself; pause saves the remaining time and cancel removes pending
 * messages. These methods lock on the timer, the same monitor the handler takes while it works.
 */
package app.util

import android.content.Context
import android.os.SystemClock

class CountdownTimer(
    val context: Context,
    val durationMs: Long,
    val intervalMs: Long
) {

    var onTick: ((Long) -> Unit)? = null
    var onFinish: (() -> Unit)? = null

    var endTime = 0L
    private var pausedRemaining = 0L

    var cancelled = false
    var paused = false

    private val handler by lazy {
        TimerHandler(this, context.mainLooper)
    }

    @Synchronized
    fun cancel() {
        handler.removeMessages(1)
        cancelled = true
    }

    @Synchronized
    fun pause() {
        if (paused) {
            return
        }
        paused = true
        pausedRemaining = endTime - SystemClock.elapsedRealtime()
    }

    @Synchronized
    fun resume() {
        if (!paused) {
            return
        }
        paused = false
        endTime = pausedRemaining + SystemClock.elapsedRealtime()
        handler.sendMessage(handler.obtainMessage(1))
    }

    @Synchronized
    fun start() {
        if (durationMs <= 0) {
            onFinish?.let { it() }
            return
        }
        endTime = SystemClock.elapsedRealtime() + durationMs
        handler.sendMessage(handler.obtainMessage(1))
    }
}
