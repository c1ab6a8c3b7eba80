// Stand-in for a piece of the mPulse SDK's component runtime (the SDK is not served by any registry
// and the tree does not hold this class): only what com.akamai.android.components calls.
package com.akamai.android.exception;

public class MainComponentsMissingException extends RuntimeException {
    public MainComponentsMissingException(String message) {
        super(message);
    }
}
