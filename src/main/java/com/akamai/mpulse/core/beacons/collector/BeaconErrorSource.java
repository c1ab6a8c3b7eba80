package com.akamai.mpulse.core.beacons.collector;

import java.util.HashMap;
import java.util.Map;

/**
 * An enumerator which indicates the source generating an error beacon.
 */
public enum BeaconErrorSource {
    /**
     * Represents an unknown origin for the error.
     */
    UNKNOWN (0, "unknown"),

    /**
     * Represents an origin from an App.
     */
    APP (1, "app"),

    /**
     * Represents an origin from a Boomerang.
     */
    BOOMERANG (2, "boomerang");

    private final int _index;
    private final String _name;


    BeaconErrorSource(int index, String name) {
        _index = index;
        _name = name;
    }

    /**
     * Retrieves the integer index associated with this {@link BeaconErrorSource} field.
     * @return The integer index associated with this value.
     */
    public int getIndex() {
        return _index;
    }

    /**
     * Retrieves the name associated with this {@link BeaconErrorSource} field.
     * @return The string name associated with this value.
     */
    public String getName() {
        return _name;
    }

    /**
     * values() is called once and cached, because each call builds a new array. fromIndex uses
     * position in this array, not _index, so the two agree only while each constant's index equals
     * its declaration order.
     */
    private static final BeaconErrorSource[] s_values = values();
    private static final Map<String, BeaconErrorSource> s_names = new HashMap<String, BeaconErrorSource>();
    static {
        // Runs after every constant is constructed, so each name is present. A repeated name would
        // overwrite the earlier entry.
        for (BeaconErrorSource type : s_values) {
            s_names.put(type.getName(), type);
        }
    }

    /**
     * Converts an integer index to its corresponding {@link BeaconErrorSource}.
     * @param index An integer index, corresponding to a {@link BeaconErrorSource} index value.
     * @return The {@link BeaconErrorSource} that corresponds to the specified index; null is returned if there is no corresponding index.
     */
    public static BeaconErrorSource fromIndex(int index) {
        // Negative and out-of-range indexes return null instead of throwing.
        if (index >= 0 && index < s_values.length) {
            return s_values[index];
        }
        return null;
    }

    /**
     * Converts a string name to its corresponding {@link BeaconErrorSource}.
     * @param name A string name, corresponding to a {@link BeaconErrorSource} name value.
     * @return The {@link BeaconErrorSource} that corresponds to the specified name; null is returned if there is no corresponding name.
     */
    public static BeaconErrorSource fromName(String name) {
        // The match is exact and case-sensitive. An unknown name, or null, returns null.
        return s_names.get(name);
    }

}
