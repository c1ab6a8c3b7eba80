// Stand-in for the Dorsalin push/CRM SDK (com.dorsalin.sdk), which no registry serves: only the
// members that the app calls. It sends nothing; its small local part is real: a push that the app's
// messaging service hands on shows a notification, and opening it reports the opening to the
// app's push delegate (NotificationOpenedReceiver).
package com.dorsalin.sdk

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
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

    /**
     * A push from the push service: one with a title or text shows a notification (the data's
     * `title`, `text`), which opens through [NotificationOpenedReceiver] with the data's `action`
     * and `link`; one without is silent. The delegate hears of each.
     */
    fun handleRemoteMessage(context: Context, data: Map<String, String>, notificationManager: NotificationManager) {
        if (data["title"].isNullOrEmpty() && data["text"].isNullOrEmpty()) {
            pushNotificationsDelegate?.onSilentPushNotificationReceived(data)
            return
        }
        notificationManager.createNotificationChannel(NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT))
        val id = nextNotificationId++
        val open = Intent(context, NotificationOpenedReceiver::class.java)
            .putExtra(NotificationOpenedReceiver.ID, id)
            .putExtra(NotificationOpenedReceiver.DATA, Bundle().apply { data.forEach { (key, value) -> putString(key, value) } })
        val notification = Notification.Builder(context, CHANNEL)
            .setSmallIcon(configuration?.pushIcon ?: context.applicationInfo.icon)
            .setContentTitle(data["title"])
            .setContentText(data["text"])
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getBroadcast(context, id, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        notificationManager.notify(id, notification)
        pushNotificationsDelegate?.onPushNotificationReceived(data)
    }

    private const val CHANNEL = "dorsalin_push"
    private var nextNotificationId = 1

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
