// Stand-in for the mPulse SDK's push-message contract (the SDK is not served by any registry and
// the tree does not hold this interface): the member AkaCommon implements and calls.
package com.akamai.android;

import java.util.Map;

public interface AkaPushNotificationHandler {
    /** True when the message was meant for, and handled by, this handler. */
    boolean handlePushNotification(Map<String, String> message);
}
