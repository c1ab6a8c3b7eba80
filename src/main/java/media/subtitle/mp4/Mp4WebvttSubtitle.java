/*
 * Exposes all decoded cues as a single event at time zero: every non-negative time returns the
 * full list, and negative times return none.
 */
package media.subtitle.mp4;

import androidx.media3.common.text.Cue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.media3.extractor.text.Subtitle;

import androidx.media3.common.util.Assertions;

public final class Mp4WebvttSubtitle implements Subtitle {
    public final List<Cue> cues;

    public Mp4WebvttSubtitle(ArrayList arrayList) {
        this.cues = Collections.unmodifiableList(arrayList);
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        // Index 0 is the only event, and it counts as next only for times before zero; -1 means no
        // later event.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public final List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? this.cues : Collections.EMPTY_LIST;
    }

    @Override
    public final long getEventTime(int index) {
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }
}
