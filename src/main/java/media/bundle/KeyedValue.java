/*
 * Holds one string, and its one static key is Integer.toString(0, 36), which is "0".
 */
package media.bundle;

import androidx.media3.common.util.Util;

public final class KeyedValue {
    public static final String FIELD_KEY;
    public final String value;

    static {
        int i = Util.SDK_INT;
        FIELD_KEY = Integer.toString(0, 36);
    }

    public KeyedValue(String value) {
        this.value = value;
    }
}
