/*
 * Immutable wrapper around one int, with ZERO as a shared instance that holds 0.
 */
package app.model;

public final class Index {

    /**
     * Zero.
     */
    public static final Index ZERO = new Index(0);

    public Index(final int value) {
        this.value = value;
    }

    /**
     * The index value.
     */
    public final int value;

}
