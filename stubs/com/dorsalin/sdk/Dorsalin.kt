// Stand-in for the Dorsalin push/CRM SDK (com.dorsalin.sdk), which no registry serves: only the
// members that the app calls. It receives no pushes and shows no messages.
package com.dorsalin.sdk

import android.content.Context
import android.content.Intent
import com.dorsalin.sdk.models.InAppMessageCallback
import com.dorsalin.sdk.models.PushNotificationDelegate

object Dorsalin {
    var pushNotificationsDelegate: PushNotificationDelegate? = null
    var inAppMessageActionCallback: InAppMessageCallback? = null

    fun handleCampaignIntent(intent: Intent?, context: Context) {
    }

    /** The device's push token, as last handed to the SDK. */
    var pushToken: String? = null
        private set

    fun trackPushToken(token: String) {
        pushToken = token
    }
}
