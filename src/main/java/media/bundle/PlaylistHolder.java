/*
 * Holds a Subtitle list taken through Constants.copyOf when it is built.
 */
package media.bundle;

import androidx.media3.common.util.Util;
import collect.Constants;
import collect.CustomerServiceClickHandler;

import java.util.List;

public final class PlaylistHolder {
    public static final int EMPTY_FLAGS;
    public final Constants<Subtitle> items;

    public PlaylistHolder(List<Subtitle> items) {
        this.items = Constants.copyOf(items);
    }

    static {
        EMPTY_FLAGS = 0;
        Constants.Holder holder = Constants.DEFAULT_HOLDER;
        // Class initialization builds one holder from CustomerServiceClickHandler.EMPTY, so copyOf
        // runs once before any caller's constructor call, and the instance is not kept.
        new PlaylistHolder(CustomerServiceClickHandler.EMPTY);
        Util.intToStringMaxRadix(0);
        Util.intToStringMaxRadix(1);
    }
}
