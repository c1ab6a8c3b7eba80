/*
 * Forwards Firebase Cloud Messaging callbacks to the Dorsalin SDK: message data along with the
 * notification manager, and refreshed tokens, which are saved to a TokenStore first.
 */
package totalplatform.feature.onboarding.firebasemessaging

import android.app.NotificationManager

import app.onboarding.fcm.TokenStore

import com.dorsalin.sdk.Dorsalin
import com.google.firebase.messaging.RemoteMessage

import kotlin.lazy

import org.koin.android.ext.android.get

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    /**
     * Fetched from Koin only on the first token; SYNCHRONIZED keeps concurrent first reads to one
     * lookup.
     */
    private val tokenRegistrarLazy: Lazy<TokenStore> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<TokenStore>()
    }
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Dorsalin.handleRemoteMessage(applicationContext, remoteMessage.data, notificationManagerLazy.value)
    }

    override fun onNewToken(token: String) {
        tokenRegistrarLazy.value.saveToken(token)
        Dorsalin.handleNewToken(applicationContext, token)
    }

    /**
     * Looked up only when the first message arrives.
     */
    private val notificationManagerLazy: Lazy<NotificationManager> = lazy { getSystemService(NOTIFICATION_SERVICE) as NotificationManager }

    companion object {
        const val defaultFlag: Int = 0
    }
}
