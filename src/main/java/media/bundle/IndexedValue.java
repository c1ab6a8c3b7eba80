/*
 * Holds a string together with an int index; its two static keys are the base-36 strings of 0 and
 * 1, which are "0" and "1".
 */
package media.bundle;

import androidx.media3.common.util.Util;
import media.BundleConvertible;

public final class IndexedValue implements BundleConvertible {
    public static final String FIELD_KEY_FIRST;
    public static final String FIELD_KEY_SECOND;
    public final String value;
    public final int index;

    static {
        int i = Util.SDK_INT;
        // Base 36 of a single-digit number equals its decimal form, so both keys are one character
        // long.
        FIELD_KEY_FIRST = Integer.toString(0, 36);
        FIELD_KEY_SECOND = Integer.toString(1, 36);
    }

    public IndexedValue(String value, int secondaryIndex) {
        this.value = value;
        this.index = secondaryIndex;
    }
}
