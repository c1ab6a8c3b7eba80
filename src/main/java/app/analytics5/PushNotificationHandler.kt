/*
 * Receives push notification callbacks and acts only when a notification is opened with the
 * DEEPLINK action and carries a URL. Links containing app.link relaunch MainActivity with the link
 * as intent data and a forced-new-session extra. Every other URL goes to the deeplink service.
 * Received and silent notifications are only logged.
 */
package app.analytics5

import android.content.Intent
import android.net.Uri
import com.dorsalin.sdk.models.DorsalinNotificationActionType
import com.dorsalin.sdk.models.PushNotificationDelegate
import o50.DeeplinkService
import app.logging.AppLogger
import uk.co.welnevio.android.MainActivity

internal class PushNotificationHandler(
    private val activity: MainActivity,
    private val deeplinkService: DeeplinkService,
) : PushNotificationDelegate {

    override fun onPushNotificationReceived(notificationData: Map<String, Any?>) {
        AppLogger.info("Push notification received: $notificationData")
    }

    /**
     * Other action types and null URLs do nothing beyond the log line.
     */
    override fun onPushNotificationOpened(
        action: DorsalinNotificationActionType,
        url: String?,
        notificationData: Map<String, Any?>
    ) {
        AppLogger.info("Push notification opened: $notificationData")

        // Handle specific actions if needed
        if (action == DorsalinNotificationActionType.DEEPLINK) {
            // Handle deep link
            url?.let {
                // Unlike the in-app message delegate, this tests the whole URL string rather than
                // its host.
                if (it.contains("app.link")) {
                    val intent = Intent(activity,MainActivity::class.java).apply {
                        data = Uri.parse(it)
                        putExtra("branch_force_new_session", true)
                    }
                    activity.startActivity(intent)
                    return
                }
                deeplinkService.open(it)
            }
        }
    }

    override fun onSilentPushNotificationReceived(notificationData: Map<String, Any?>) {
        AppLogger.info("Silent push notification received: $notificationData")
    }

}
