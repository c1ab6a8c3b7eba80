// Stand-in for Firebase Cloud Messaging's service (a push service): Android starts it for the
// MESSAGING_EVENT intent; with no push server nothing delivers messages or tokens to it. Only the
// members that the app overrides.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
