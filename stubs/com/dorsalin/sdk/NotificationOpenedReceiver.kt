// Stand-in for the Dorsalin push/CRM SDK (com.dorsalin.sdk), which no registry serves: the receiver
// that a shown push notification's content intent names (Dorsalin.handleRemoteMessage). Opening the
// notification removes it and reports the opening to the app's push delegate with its action and
// link; the manifest declares it, as the SDK's manifest would.
package com.dorsalin.sdk

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorsalin.sdk.models.DorsalinNotificationActionType

class NotificationOpenedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        context.getSystemService(NotificationManager::class.java)?.cancel(intent.getIntExtra(ID, 0))
        val extras = intent.getBundleExtra(DATA) ?: Bundle()
        val data = extras.keySet().associateWith { extras.getString(it) }
        val link = data["link"]?.takeIf { it.isNotEmpty() }
        // The data's action names the type (open_app, deeplink); without one, a link is a deep link.
        val action = DorsalinNotificationActionType.entries.firstOrNull { it.name.equals(data["action"], ignoreCase = true) }
            ?: if (link != null) DorsalinNotificationActionType.DEEPLINK else DorsalinNotificationActionType.OPEN_APP
        Dorsalin.pushNotificationsDelegate?.onPushNotificationOpened(action, link, data)
    }

    companion object {
        const val ID = "com.dorsalin.sdk.notification_id"
        const val DATA = "com.dorsalin.sdk.notification_data"
    }
}
