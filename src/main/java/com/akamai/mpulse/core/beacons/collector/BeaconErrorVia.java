package com.akamai.mpulse.core.beacons.collector;

import java.util.HashMap;
import java.util.Map;

/**
 * An enumerator which indicates the method that an error beacon was received in.
 */
public enum BeaconErrorVia {

    /**
     * Represents an unknown origin for the error.
     */
    UNKNOWN (0, "unknown"),

    /**
     * Represents an origin from an App.
     */
    APP (1, "app"),

    /**
     * Represents an origin from a global error handler.
     */
    GLOBAL_EXCEPTION_HANDLER (2, "global exception handler"),

    /**
     * Represents an origin from a network operation.
     */
    NETWORK (3, "network"),

    /**
     * Represents an origin from the console.
     */
    CONSOLE (4, "console"),

    /**
     * Represents an origin from an event handler.
     */
    EVENTHANDLER (5, "eventhandler"),

    /**
     * Represents an origin from a timeout operation.
     */
    TIMEOUT (6, "timeout");


    private final int _index;
    private final String _name;


    BeaconErrorVia(int index, String name) {
        _index = index;
        _name = name;
    }

    /**
     * Retrieves the integer index associated with this {@link BeaconErrorVia} field.
     * @return The integer index associated with this value.
     */
    public int getIndex() {
        return _index;
    }

    /**
     * Retrieves the name associated with this {@link BeaconErrorVia} field.
     * @return The string name associated with this value.
     */
    public String getName() {
        return _name;
    }

    /**
     * values() is cached once because each call builds a new array. fromIndex uses array position,
     * not _index, so the declaration order must keep matching the indexes 0 to 6.
     */
    private static final BeaconErrorVia[] s_values = values();
    private static final Map<String, BeaconErrorVia> s_names = new HashMap<>();
    static {
        // Runs after all constants exist. A repeated name would replace the earlier mapping.
        for (BeaconErrorVia type : s_values) {
            s_names.put(type.getName(), type);
        }
    }

    /**
     * Converts an integer index to its corresponding {@link BeaconErrorVia}.
     * @param index An integer index, corresponding to a {@link BeaconErrorVia} index value.
     * @return The {@link BeaconErrorVia} that corresponds to the specified index; null is returned if there is no corresponding index.
     */
    public static BeaconErrorVia fromIndex(int index) {
        // Anything outside 0 to 6 returns null.
        if (index >= 0 && index < s_values.length) {
            return s_values[index];
        }
        return null;
    }

    /**
     * Converts a string name to its corresponding {@link BeaconErrorVia}.
     * @param name A string name, corresponding to a {@link BeaconErrorVia} name value.
     * @return The {@link BeaconErrorVia} that corresponds to the specified name; null is returned if there is no corresponding name.
     */
    public static BeaconErrorVia fromName(String name) {
        // The match is exact, including the spaces in "global exception handler". An unknown or
        // null name returns null.
        return s_names.get(name);
    }
}
