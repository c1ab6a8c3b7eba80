/*
 * A media3 Subtitle with exactly one event, at time 0. Before that time it shows no cues; from
 * time 0 on it shows the list fixed at construction. That list holds one cue, or none for EMPTY.
 * Callers walk the events by index, and getEventTimeCount reports one even when the list is empty.
 */
package timeline;

import java.util.Collections;
import java.util.List;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.common.text.Cue;

public final class SingletonTimeline implements Subtitle {
  /**
   * Set once in a constructor to an immutable list of size 0 or 1, and returned as is by getCues.
   */
  public final List<Cue> entries;

  /**
   * Shared instance with one event but no cues; getCues gives an empty list at every time.
   */
  public static final SingletonTimeline EMPTY = new SingletonTimeline();

  @Override
  public final int getNextEventTimeIndex(long pTransformed) {
    // The only event is at time 0; nothing follows it.
    byte _transformed;
    // An event at 0 lies after any negative time, so index 0 is next. For example, -5 gives 0,
    // while 0 or 7 give -1, the value media3 uses for no next event.
    if (pTransformed < 0) {
      _transformed = 0;
    } else {
      _transformed = -1;
    }

    return _transformed;
  }

  @Override
  public final List<Cue> getCues(long pTransformed) {
    List _transformed;
    // Time 0 counts as reached, so getCues(0) already returns the entries; getCues(-1) returns the
    // empty list.
    if (pTransformed >= 0L) {
      _transformed = this.entries;
    } else {
      _transformed = Collections.EMPTY_LIST;
    }

    return _transformed;
  }

  @Override
  public final long getEventTime(int pI) {
    boolean valid;
    if (pI == 0) {
      valid = true;
    } else {
      valid = false;
    }

    // Only index 0 exists; any other index makes checkArgument throw IllegalArgumentException.
    Assertions.checkArgument(valid);
    return 0L;
  }

  @Override
  public final int getEventTimeCount() {
    return 1;
  }

  /**
   * Wraps the caption in a single-element list. That list cannot be changed later.
   */
  public SingletonTimeline(Cue pCaption) {
    this.entries = Collections.singletonList(pCaption);
  }

  /**
   * Leaves the timeline without cues; EMPTY is built this way.
   */
  public SingletonTimeline() {
    this.entries = Collections.EMPTY_LIST;
  }
}
