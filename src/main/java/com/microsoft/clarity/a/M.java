/*
 * Holds one shared integer span, from -670500 to -670000, built through IntSpans.of.
 */
package com.microsoft.clarity.a;

public abstract class M {
    public static final ranges.IntSpan a = ranges.IntSpans.of(-670500, -670000);
}
