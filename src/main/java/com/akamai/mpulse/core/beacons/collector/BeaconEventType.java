package com.akamai.mpulse.core.beacons.collector;

import java.util.HashMap;
import java.util.Map;

/**
 * An enumerator which indicates the type of event that generated a beacon
 */
public enum BeaconEventType {

    /**
     * Represents an unknown type of event.
     */
    UNKNOWN (0, "unknown"),

    /**
     * Represents a click type of event.
     */
    CLICK (1, "click"),

    /**
     * Represents a network type of event.
     */
    NETWORK (2, "network"),

    /**
     * Represents a log type of event
     */
    LOG (3,"log");

    private final int _index;
    private final String _name;


    BeaconEventType(int index, String name) {
        _index = index;
        _name = name;
    }

    /**
     * Retrieves the integer index associated with this {@link BeaconEventType} field.
     * @return The integer index associated with this value.
     */
    public int getIndex() {
        return _index;
    }

    /**
     * Retrieves the name associated with this {@link BeaconEventType} field.
     * @return The string name associated with this value.
     */
    public String getName() {
        return _name;
    }

    /**
     * values() is cached because each call returns a new array. fromIndex relies on array
     * position, so the declaration order must stay equal to the indexes 0 to 3.
     */
    private static final BeaconEventType[] s_values = values();
    private static final Map<String, BeaconEventType> s_names = new HashMap<String, BeaconEventType>();
    static {
        // Built after all constants exist. A duplicate name would replace the earlier entry.
        for (BeaconEventType type : s_values) {
            s_names.put(type.getName(), type);
        }
    }

    /**
     * Converts an integer index to its corresponding {@link BeaconEventType}.
     * @param index An integer index, corresponding to a {@link BeaconEventType} index value.
     * @return The {@link BeaconEventType} that corresponds to the specified index; null is returned if there is no corresponding index.
     */
    public static BeaconEventType fromIndex(int index) {
        // Indexes outside 0 to 3 return null.
        if (index >= 0 && index < s_values.length) {
            return s_values[index];
        }
        return null;
    }

    /**
     * Converts a string name to its corresponding {@link BeaconEventType}.
     * @param name A string name, corresponding to a {@link BeaconEventType} name value.
     * @return The {@link BeaconEventType} that corresponds to the specified name; null is returned if there is no corresponding name.
     */
    public static BeaconEventType fromName(String name) {
        // Exact, case-sensitive lookup. An unknown or null name returns null.
        return s_names.get(name);
    }
}
