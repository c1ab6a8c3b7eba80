/*
 * Keeps at most one pending timeout per StartStopToken in pending. schedule stores a DelayedTask
 * and gives it to the RunnableScheduler. When the task runs, it drops its entry and calls
 * listener.stopWork for its token. Every map access holds lock, but the scheduler and listener are
 * called outside it.
 */
package app.scheduling

import androidx.work.impl.WorkLauncher as Listener
import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import java.util.concurrent.TimeUnit

/**
 * Schedules a timeout task per token after [delayMillis]; [cancel] removes and cancels it before it runs.
 */
internal class DelayedRunnableScheduler(
    val runnableScheduler: RunnableScheduler,
    val listener: Listener
) {

    /**
     * 90 minutes is 5,400,000 ms.
     */
    val delayMillis = TimeUnit.MINUTES.toMillis(90)
    val lock = Any()
    val pending = mutableMapOf<StartStopToken, Runnable>()

    /**
     * If the task has already run or was never scheduled, remove returns null and the scheduler is
     * not touched.
     */
    fun cancel(token: StartStopToken) {
        val scheduledTask = synchronized(lock) {
            pending.remove(token)
        } ?: return

        runnableScheduler.cancel(scheduledTask)
    }

    fun schedule(token: StartStopToken) {
        val scheduledTask = DelayedTask(token)

        synchronized(lock) {
            // Scheduling the same token again replaces its entry, so a later cancel reaches only
            // the newest task.
            pending[token] = scheduledTask
        }

        runnableScheduler.scheduleWithDelay(delayMillis, scheduledTask)
    }

    private inner class DelayedTask(private val token: StartStopToken) : Runnable {
        override fun run() {
            synchronized(lock) {
                pending.remove(token)
            }

            listener.stopWork(token)
        }
    }

}
