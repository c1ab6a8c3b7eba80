/*
 * Limits events to maxEvents per sliding 60-second window. acceptEvent drops expired timestamps,
 * accepts while there is room and counts rejections. The first rejection of a batch launches a
 * coroutine that reports the batch total to onOverflow 60 seconds later.
 */
package app.events2

import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import time.ClockHandler

class EventThrottler(
    val clock: ClockHandler,
    val maxEvents: Int,
    val scope: CoroutineScope,
    val onOverflow: (count: Int) -> Unit
) {
    val windowSeconds: Int = 60
    val flushDelaySeconds: Int = 60
    val timestamps = LinkedList<Long>()
    val pendingCount = AtomicInteger(0)

    fun acceptEvent(): Boolean {
        synchronized(timestamps) {
            val now = clock.now()
            val windowStart = now - windowSeconds * 1000L

            // Only the head is checked, and an entry at exactly windowStart counts as expired;
            // e.g. now 100000 ms gives windowStart 40000.
            while (timestamps.isNotEmpty() && timestamps.peek() <= windowStart) {
                timestamps.poll()
            }

            if (timestamps.size < maxEvents) {
                timestamps.add(now)
                return true
            }

            // The first rejected event schedules one report of all events rejected until the delay ends
            val wasZero = pendingCount.getAndIncrement() == 0
            if (wasZero) {
                scope.launch {
                    delay(flushDelaySeconds * 1000L)
                    // getAndSet resets the count, so the next rejection starts a new batch with
                    // its own delayed report.
                    val count = pendingCount.getAndSet(0)
                    onOverflow(count)
                }
            }
            return false
        }
    }
}
