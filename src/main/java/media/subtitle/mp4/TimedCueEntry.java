package media.subtitle.mp4;

import app.text.caption.Caption;

/**
 * Pairs a caption with its start and end times in microseconds.
 */
public final class TimedCueEntry {
    public final Caption cue;
    public final long startTimeUs;
    public final long endTimeUs;

    public TimedCueEntry(Caption caption, long startTimeUs, long endTimeUs) {
        this.cue = caption;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
