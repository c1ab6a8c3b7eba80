// Stand-in for the Dorsalin push/CRM SDK (com.dorsalin.sdk), which no registry serves: only the
// members that the app calls. It receives no pushes and shows no messages.
package com.dorsalin.sdk

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.dorsalin.sdk.models.DorsalinConfiguration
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

    /** A new token from the push service; the app's TokenStore keeps it and tracks it on sync. */
    fun handleNewToken(context: Context, token: String) {
    }

    /** A push from the push service; the stand-in shows no notification. */
    fun handleRemoteMessage(context: Context, data: Map<String, String>, notificationManager: NotificationManager) {
    }

    /** The configuration of the running integration; null before init and after stop. */
    var configuration: DorsalinConfiguration? = null
        private set

    /** The customer's properties kept on the device. */
    val customerProperties = mutableMapOf<String, Any?>()

    /** The events tracked while the integration runs (the stand-in sends none). */
    val trackedEvents = mutableListOf<Pair<String, Map<String, Any?>>>()

    fun init(context: Context, configuration: DorsalinConfiguration) {
        this.configuration = configuration
    }

    fun stopIntegration() {
        configuration = null
    }

    fun clearLocalCustomerData() {
        customerProperties.clear()
    }

    fun identifyCustomer(properties: Map<String, Any?>) {
        if (configuration != null) customerProperties.putAll(properties)
    }

    fun track(eventName: String, properties: Map<String, Any?>) {
        if (configuration != null) trackedEvents.add(eventName to properties)
    }

    fun anonymize() {
        customerProperties.clear()
    }
}
