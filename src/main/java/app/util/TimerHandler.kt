/*
 * Drives a CountdownTimer: each message 1 computes the time left, fires onFinish or onTick, and
 * posts the next message, all under the timer's lock so pause, resume and cancel cannot
 * interleave.
 */
package app.util

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

class TimerHandler(val timer: CountdownTimer, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        synchronized(timer) {
            // A paused timer drops the message and posts nothing, so the chain stops until resume
            // posts again.
            if (timer.paused) {
                return
            }
            var millisTillFinished = timer.endTime - SystemClock.elapsedRealtime()
            if (millisTillFinished <= 0) {
                timer.onFinish?.let { it() }
            } else {
                if (millisTillFinished >= timer.intervalMs) {
                    val lastTickStart = SystemClock.elapsedRealtime()
                    // onTick receives elapsed time, durationMs minus the time still remaining.
                    timer.onTick?.let { it(timer.durationMs - millisTillFinished) }

                    // Take into account user's onTick taking time to execute
                    var delay = lastTickStart - SystemClock.elapsedRealtime()
                    // Adds whole intervals until the delay is positive; if onTick took 250 ms with
                    // a 100 ms interval, delay goes -150, -50, then 50.
                    do {
                        delay += timer.intervalMs
                    } while (delay < 0)

                    // Don't keep going if we have been cancelled
                    if (!timer.cancelled) {
                        sendMessageDelayed(obtainMessage(1), delay)
                    }
                } else {
                    // Less than one interval left, so wait out the remainder and then finish.
                    sendMessageDelayed(obtainMessage(1), millisTillFinished)
                }
            }
        }
    }
}
