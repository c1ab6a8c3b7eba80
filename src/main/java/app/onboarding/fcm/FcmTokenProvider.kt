/*
 * Fetches the current Firebase messaging token, suspending until the task completes; any failure
 * is logged and yields null instead.
 */
package app.onboarding.fcm

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import app.logging.AppLogger

class FcmTokenProvider : TokenProvider {
	override suspend fun getToken(): String? =
		runCatching { FirebaseMessaging.getInstance().token.await() }
			.onFailure { AppLogger.error("Fetching FCM token failed", it) }
			.getOrNull()
}
