package com.microsoft.clarity.c;

import camera.worker.Swatch;

public final class c_2 extends Exception {
    /**
     * The message embeds the limit, e.g. "The retrial limit of 3 has been exceeded!"
     */
    public c_2(int retryLimit) {
        super(Swatch.concat("The retrial limit of ", retryLimit, " has been exceeded!"));
    }
}
