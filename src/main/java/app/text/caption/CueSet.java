/*
 * Cue type whose constructor only checks that its list is non-null and keeps nothing. The static
 * block sets ZERO to 0 and builds one instance from CustomerServiceClickHandler.EMPTY that is not
 * kept.
 */
package app.text.caption;

import collect.Constants;
import collect.CustomerServiceClickHandler;

import java.util.List;

import cues.Cue;

/**
 * A set of {@link Caption} cues.
 */
public final class CueSet implements Cue {
    public static final int ZERO;

    static {
        ZERO = 0;
        Constants.Companion companion = Constants.companion;
        new CueSet(CustomerServiceClickHandler.EMPTY);
    }

    public CueSet(List<Caption> list) {
        Constants.checkNotNull(list);
    }
}
