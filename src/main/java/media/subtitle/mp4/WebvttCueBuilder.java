/*
 * Mutable holder for parsed cue settings. Anchors and line type start at -1, and text, id and
 * voice start empty. combineMatch scores how well a selector fits a value.
 */
package media.subtitle.mp4;

import java.util.Collections;
import java.util.Set;

public final class WebvttCueBuilder {
    public String align = null;
    public String id;
    public boolean isVertical;
    public final int lineAnchor;
    public int linePosition;
    public int linePositionType;
    public boolean isRtl = false;
    public String text = "";
    public int positionAnchor;
    public int textAnchor;
    public float size;
    public int windowAnchor;
    public boolean snapToLines = false;
    public String voice = "";
    public Set<String> styles = Collections.EMPTY_SET;
    public int textPosition;
    public int regionAnchor;

    public WebvttCueBuilder() {
        this.id = "";
        this.lineAnchor = -1;
        this.linePositionType = -1;
        this.positionAnchor = -1;
        this.textAnchor = -1;
        this.windowAnchor = -1;
        this.regionAnchor = -1;
        this.isVertical = false;
    }

    /**
     * An empty selector leaves the score unchanged, a match adds increment, a mismatch gives -1,
     * and -1 stays -1. For example, (2, 4, "b", "b") gives 6 and (2, 4, "b", "i") gives -1.
     */
    public static int combineMatch(int score, int increment, String selector, String value) {
        if (selector.isEmpty() || score == -1) {
            return score;
        }
        if (selector.equals(value)) {
            return score + increment;
        }
        return -1;
    }
}
