/*
 * Media3 Subtitle with a single event at time zero. Its one cue list applies from zero onward, and
 * before zero it yields an empty list. It also forwards Time lookups to a Resolver that the caller
 * must assign first.
 */
package app.media2

import androidx.media3.common.text.Cue
import androidx.media3.common.util.Assertions
import androidx.media3.extractor.text.Subtitle
import entries.Entry
import resolution.Resolver
import timing.Time
import java.util.Collections

class CueTimeline(
    var cues: List<Cue>? = null
) : Subtitle {
    /**
     * Must be set before resolveEntry is called, or the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resolver: Resolver
    override fun getEventTimeCount(): Int {
        return 1
    }

    override fun getEventTime(index: Int): Long {
        // Only index 0 exists; any other index throws IllegalArgumentException.
        Assertions.checkArgument(index == 0)
        return 0L
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        // A negative time is before the only event (index 0), and any later time has no next
        // event, reported as -1.
        return if (timeUs < 0L) {
            0
        } else -1
    }

    fun resolveEntry(time: Time): Entry {
        return resolver.resolve(time)
    }

    override fun getCues(timeUs: Long): List<Cue>? {
        // May return null when cues was never set.
        return if (timeUs >= 0) {
            cues
        } else {
            Collections.emptyList()
        }
    }
}
