/*
 * Exception whose message reports that the given retry limit was exceeded.
 */
package com.microsoft.clarity.c;

public final class c_2 extends Exception {
    public c_2(int retryLimit) {
        super("The retrial limit of " + retryLimit + " has been exceeded!");
    }
}
