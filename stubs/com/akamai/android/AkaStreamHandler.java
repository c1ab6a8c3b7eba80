// Stand-in for the mPulse SDK's stream-handler contract (the SDK is not served by any registry and
// the tree does not hold this interface): the members AkaCommon calls on a component.
package com.akamai.android;

import java.net.URLStreamHandler;

public interface AkaStreamHandler {
    /** The handler for "http" or "https", or null when the component does not handle it. */
    URLStreamHandler getUrlStreamHandler(String protocol);

    /** A higher value wins when several components handle the same protocol. */
    int getStreamHandlerPriority();
}
