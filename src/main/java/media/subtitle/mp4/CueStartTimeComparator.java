/*
 * Orders timed cues by their entry's position field, ascending; Integer.compare avoids the
 * overflow that subtracting two ints could cause.
 */
package media.subtitle.mp4;

import java.util.Comparator;

public final class CueStartTimeComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        ButtonDefaults.TimedCue timedCue = (ButtonDefaults.TimedCue) o;
        ButtonDefaults.TimedCue timedCue2 = (ButtonDefaults.TimedCue) o1;
        return Integer.compare(timedCue.entry.position, timedCue2.entry.position);
    }
}
