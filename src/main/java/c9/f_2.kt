/*
 * Keeps subtitle cues in a list ordered by start time. Callers add cues with d, query the cues
 * shown at a time with a, and ask b and c for the nearest times at or before and after a time
 * where the shown cues change. e drops cues that can no longer be shown, and g is the shared index
 * lookup used by a and e. Which methods work depends on the constructor, since the single field a
 * is cast on every call; f only serves the pool-backed form.
 */
package c9

import androidx.media3.common.text.Cue
import androidx.media3.common.util.Assertions
import androidx.media3.extractor.text.CuesWithTiming
import com.google.common.collect.ImmutableList
import java.net.Socket
import java.util.concurrent.TimeUnit
import okhttp3.internal.closeQuietly
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool

/**
 * Marks an unset end time, or an unset result from b. Every end-time comparison checks for it
 * first, so it is never treated as a real time.
 */
private const val TIME_UNSET = -9223372036854775807L

// Backed either by a connection pool or by a list of timed cues, depending on the constructor used.
class f_2 : a_2 {
    /**
     * Holds either a RealConnectionPool or an ArrayList<CuesWithTiming>. Each member casts it, so calling a cue method on a
     * pool-backed instance throws ClassCastException.
     */
    @JvmField
    val a: Any

    /**
     * Hands count and duration to the pool as its idle-connection limit and keep-alive time,
     * scheduled on the shared TaskRunner.
     */
    constructor(count: Int, duration: Long, timeUnit: TimeUnit) {
        a = RealConnectionPool(TaskRunner.INSTANCE, count, duration, timeUnit)
    }

    /**
     * The list starts empty, and d keeps it sorted by start time.
     */
    constructor() {
        a = ArrayList<CuesWithTiming>()
    }

    /**
     * Returns the payload of the latest cue started at or before timeUs, or an empty list if none started
     * or it already ended. Cues starting at 0 and 5 at time 3 give the first cue.
     */
    override fun a(timeUs: Long): ImmutableList<Cue> {
        val entries = a as ArrayList<CuesWithTiming>
        val nextCueIndex = g(timeUs)
        // No cue has started yet, including when the list is empty.
        if (nextCueIndex == 0) return ImmutableList.of()

        val cue = entries[nextCueIndex - 1]
        // The end time is exclusive: a cue ending at 4 is already gone at time 4.
        if (cue.endTimeUs != TIME_UNSET && timeUs >= cue.endTimeUs) {
            return ImmutableList.of()
        }

        return cue.cues
    }

    /**
     * Returns the latest time at or before timeUs where the shown cues change, or TIME_UNSET if
     * nothing has started. For cues [0, 2) and [5, unset) at time 3, the first cue's end 2 is
     * returned; at time 1 its start 0 is returned.
     */
    override fun b(timeUs: Long): Long {
        val entries = a as ArrayList<CuesWithTiming>
        if (entries.isEmpty() || timeUs < entries[0].startTimeUs) return TIME_UNSET

        for (i in 1 until entries.size) {
            val currentEntry = entries[i]

            // A cue starting exactly at timeUs is itself the change point.
            if (timeUs == currentEntry.startTimeUs) return currentEntry.startTimeUs
            if (timeUs < currentEntry.startTimeUs) {
                val prevCue = entries[i - 1]
                return if (prevCue.endTimeUs != TIME_UNSET &&
                    prevCue.endTimeUs <= timeUs
                ) {
                    prevCue.endTimeUs
                } else {
                    prevCue.startTimeUs
                }
            }
        }

        // Every cue has started by now, so the last cue's end or start is the answer.
        val lastCue = entries.last()
        return if (lastCue.endTimeUs != TIME_UNSET &&
            timeUs >= lastCue.endTimeUs
        ) {
            lastCue.endTimeUs
        } else {
            lastCue.startTimeUs
        }
    }

    /**
     * Returns the next time after timeUs where the shown cues change, or Long.MIN_VALUE if none.
     * Before the first cue this is that cue's start. Otherwise it is the next cue's start, unless
     * the previous cue ends strictly between timeUs and that start. For cues [0, 2) and [5, 8) at
     * time 1 this gives 2, and at time 6 it gives 8.
     */
    override fun c(timeUs: Long): Long {
        val entries = a as ArrayList<CuesWithTiming>
        if (entries.isEmpty()) return Long.MIN_VALUE
        if (timeUs < entries[0].startTimeUs) {
            return entries[0].startTimeUs
        } else {
            for (i in 1 until entries.size) {
                val currentEntry = entries[i]
                val eventStartUs = currentEntry.startTimeUs
                val eventEndUs = currentEntry.startTimeUs

                if (timeUs < eventStartUs) {
                    val previousEventEndUs = entries[i - 1].endTimeUs
                    return if (previousEventEndUs != TIME_UNSET &&
                        previousEventEndUs > timeUs &&
                        previousEventEndUs < eventEndUs
                    ) {
                        previousEventEndUs
                    } else {
                        eventEndUs
                    }
                }
            }

            return if (entries.last().endTimeUs != TIME_UNSET &&
                timeUs < entries.last().endTimeUs
            ) {
                entries.last().endTimeUs
            } else {
                Long.MIN_VALUE
            }
        }
    }

    override fun clear() {
        (a as ArrayList<*>).clear()
    }

    /**
     * Inserts event in start order, after any cues with an equal start, scanning back from the
     * end. Returns true only if a(timeUs) would now pick the event and the event has not ended.
     * With cues starting at 0 and 5, an event starting at 3 checked at time 6 returns false,
     * because the cue at 5 has already started.
     */
    override fun d(
        event: CuesWithTiming,
        timeUs: Long,
    ): Boolean {
        val entries = a as ArrayList<CuesWithTiming>
        // An event without a start time throws IllegalArgumentException before the list is
        // touched.
        Assertions.checkArgument(event.startTimeUs != TIME_UNSET)
        val beforeSnapshotCue = event.startTimeUs <= timeUs
        var isReplacementSnapshot =
            beforeSnapshotCue &&
                (event.endTimeUs == TIME_UNSET || timeUs < event.endTimeUs)

        var index = entries.size - 1

        while (index >= 0) {
            val existingCue = entries[index]

            if (event.startTimeUs >= existingCue.startTimeUs) {
                entries.add(index + 1, event)
                return isReplacementSnapshot
            }
            // A cue that starts after the event but by timeUs hides the event at timeUs.
            if (existingCue.startTimeUs <= timeUs) {
                isReplacementSnapshot = false
            }

            index--
        }

        // The event starts before every cue, or the list was empty.
        entries.add(0, event)
        return isReplacementSnapshot
    }

    /**
     * Drops cues that a can no longer return at or after timeUs. Earlier started cues always go,
     * and the latest started cue goes too if it ended before timeUs. With cues starting at 0 and 5
     * where the second ends at 7, time 6 removes one cue and time 8 removes both.
     */
    override fun e(timeUs: Long) {
        val entries = a as ArrayList<CuesWithTiming>
        val nextCueIndex = g(timeUs)
        if (nextCueIndex == 0) return

        val cutIndex =
            if (entries[nextCueIndex - 1].endTimeUs != TIME_UNSET &&
                entries[nextCueIndex - 1].endTimeUs < timeUs
            ) {
                nextCueIndex
            } else {
                nextCueIndex - 1
            }
        entries.subList(0, cutIndex).clear()
    }

    // Closes and removes every connection that has no active use.
    fun f() {
        val pool = a as RealConnectionPool
        val iterator = pool.connections.iterator()
        while (iterator.hasNext()) {
            val connection = iterator.next()
            val socket: Socket? =
                synchronized(connection) {
                    // Only the removal and the noNewExchanges flag are done under the connection's
                    // lock. The socket is closed after the lock is released.
                    if (connection.calls.isEmpty()) {
                        iterator.remove()
                        connection.noNewExchanges = true
                        connection.socket()
                    } else {
                        null
                    }
                }
            if (socket != null) {
                socket.closeQuietly()
            }
        }
        // With no connections left, pending cleanup tasks are cancelled.
        if (pool.connections.isEmpty()) {
            pool.cleanupQueue.cancelAll()
        }
    }

    /**
     * Returns the index of the first cue starting after timeUs, which equals the count of cues
     * started by then; for starts 0 and 5 at time 3 it gives 1. It depends on the order that d
     * keeps.
     */
    fun g(timeUs: Long): Int {
        val entries = a as ArrayList<CuesWithTiming>
        for (i in entries.indices) {
            if (timeUs < entries[i].startTimeUs) return i
        }
        return entries.size
    }
}
