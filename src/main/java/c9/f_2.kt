package c9

import fa.d_2
import gq.l0_2
import gq.v_2
import java.net.Socket
import java.util.concurrent.TimeUnit
import m10.h0_2
import v10.i_2

/**
 * Marks an unset start or end time. It differs from Long.MIN_VALUE, which c returns.
 */
private const val TIME_UNSET = -9223372036854775807L

// Backed either by a connection pool or by a list of timed cues, depending on the constructor used.
class f_2 : a_2 {
    /**
     * Holds either an i_2 or an ArrayList<d_2>. Each member casts it, so calling a cue method on a
     * pool-backed instance throws ClassCastException.
     */
    @JvmField
    val a: Any

    constructor(count: Int, duration: Long, timeUnit: TimeUnit) {
        a = i_2(u10.d_2.h, count, duration, timeUnit)
    }

    constructor() {
        a = ArrayList<d_2>()
    }

    /**
     * Returns the payload of the latest cue started at or before timeUs, or l0_2.e if none started
     * or it already ended. Cues starting at 0 and 5 at time 3 give the first cue.
     */
    override fun a(timeUs: Long): v_2 {
        val entries = a as ArrayList<d_2>
        val nextCueIndex = g(timeUs)
        if (nextCueIndex == 0) return l0_2.e

        val cue = entries[nextCueIndex - 1]
        if (cue.d != TIME_UNSET && timeUs >= cue.d) {
            return l0_2.e
        }

        return cue.a
    }

    /**
     * Returns the latest start or end time at or before timeUs, or TIME_UNSET before the first
     * cue.
     */
    override fun b(timeUs: Long): Long {
        val entries = a as ArrayList<d_2>
        if (entries.isEmpty() || timeUs < entries[0].b) return TIME_UNSET

        for (i in 1 until entries.size) {
            val currentEntry = entries[i]

            if (timeUs == currentEntry.b) return currentEntry.b
            if (timeUs < currentEntry.b) {
                val prevCue = entries[i - 1]
                return if (prevCue.d != TIME_UNSET &&
                    prevCue.d <= timeUs
                ) {
                    prevCue.d
                } else {
                    prevCue.b
                }
            }
        }

        val lastCue = entries.last()
        return if (lastCue.d != TIME_UNSET &&
            timeUs >= lastCue.d
        ) {
            lastCue.d
        } else {
            lastCue.b
        }
    }

    /**
     * Returns Long.MIN_VALUE when the list is empty or nothing follows.
     */
    override fun c(timeUs: Long): Long {
        val entries = a as ArrayList<d_2>
        if (entries.isEmpty()) return Long.MIN_VALUE
        if (timeUs < entries[0].b) {
            return entries[0].b
        } else {
            for (i in 1 until entries.size) {
                val currentEntry = entries[i]
                val eventStartUs = currentEntry.b
                val eventEndUs = currentEntry.b

                if (timeUs < eventStartUs) {
                    val previousEventEndUs = entries[i - 1].d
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

            return if (entries.last().d != TIME_UNSET &&
                timeUs < entries.last().d
            ) {
                entries.last().d
            } else {
                Long.MIN_VALUE
            }
        }
    }

    override fun clear() {
        (a as ArrayList<*>).clear()
    }

    override fun d(
        event: d_2,
        timeUs: Long,
    ): Boolean {
        val entries = a as ArrayList<d_2>
        // The event's start time must not be TIME_UNSET.
        h0_2.b(event.b != TIME_UNSET)
        val beforeSnapshotCue = event.b <= timeUs
        var isReplacementSnapshot =
            beforeSnapshotCue &&
                (event.d == TIME_UNSET || timeUs < event.d)

        // Scans from the end so in-order appends take one step. Equal starts insert after existing
        // cues.
        var index = entries.size - 1

        while (index >= 0) {
            val existingCue = entries[index]

            if (event.b >= existingCue.b) {
                entries.add(index + 1, event)
                return isReplacementSnapshot
            }
            if (existingCue.b <= timeUs) {
                isReplacementSnapshot = false
            }

            index--
        }

        entries.add(0, event)
        return isReplacementSnapshot
    }

    /**
     * Drops cues that no longer apply. Starts 0, 5 and 9 at time 6, with the cue at 5 still open,
     * remove only the first.
     */
    override fun e(timeUs: Long) {
        val entries = a as ArrayList<d_2>
        val nextCueIndex = g(timeUs)
        if (nextCueIndex == 0) return

        val cutIndex =
            if (entries[nextCueIndex - 1].d != TIME_UNSET &&
                entries[nextCueIndex - 1].d < timeUs
            ) {
                nextCueIndex
            } else {
                nextCueIndex - 1
            }
        entries.subList(0, cutIndex).clear()
    }

    // Closes and removes every connection that has no active use.
    fun f() {
        val pool = a as i_2
        val iterator = pool.e.iterator()
        while (iterator.hasNext()) {
            val connection = iterator.next()
            val socket: Socket? =
                synchronized(connection) {
                    if (connection.p.isEmpty()) {
                        iterator.remove()
                        connection.j = true
                        connection.d!!
                    } else {
                        null
                    }
                }
            if (socket != null) {
                s10.c_2.e(socket)
            }
        }
        if (pool.e.isEmpty()) {
            pool.c_5.a()
        }
    }

    /**
     * Counts the cues starting at or before timeUs, which is the index of the next cue.
     */
    fun g(timeUs: Long): Int {
        val entries = a as ArrayList<d_2>
        for (i in entries.indices) {
            if (timeUs < entries[i].b) return i
        }
        return entries.size
    }
}
