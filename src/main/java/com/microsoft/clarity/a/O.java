package com.microsoft.clarity.a;

/**
 * Holds two long constants: a converts 1000.0f to long, and b is always 45 times a.
 */
public abstract class O {
    public static final long a = conversions.FloatConversions.toLong(1000.0f);

    public static final long b = 45 * a;
}
