/*
 * Holds two static SensorEventData constants, labelled "ClarityMask" and
 * "clarityComposeNodeHashCode", each built once with a companion value.
 */
package com.microsoft.clarity.a;

import properties.SensorEventData;

public abstract class L {
    public static final SensorEventData a = new SensorEventData<>("ClarityMask", K.a);
    public static final SensorEventData b = new SensorEventData<>("clarityComposeNodeHashCode", J.a);
}
