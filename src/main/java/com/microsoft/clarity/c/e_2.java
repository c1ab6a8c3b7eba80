/*
 * Exception whose message names a session local storage version that is not supported.
 */
package com.microsoft.clarity.c;

public final class e_2 extends Exception {
    public e_2(int storageVersion) {
        super("Unsupported session local storage version '" + storageVersion + "'.");
    }
}
