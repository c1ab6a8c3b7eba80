package com.microsoft.clarity.c;

import camera.worker.Swatch;

public final class e_2 extends Exception {
    /**
     * Quotes the version in the message, e.g. "version '7'."
     */
    public e_2(int storageVersion) {
        super(Swatch.concat("Unsupported session local storage version '", storageVersion, "'."));
    }
}
