/*
 * Holds a cue together with the start and end times given at construction; all three fields are
 * final.
 */
package media.subtitle.mp4;

import androidx.media3.common.text.Cue;

public final class TimedCueEntry {
    public final Cue cue;
    public final long startTimeUs;
    public final long endTimeUs;

    public TimedCueEntry(Cue caption, long startTimeUs, long endTimeUs) {
        this.cue = caption;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
