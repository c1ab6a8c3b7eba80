/*
 * Stores the FCM token in shared preferences under "fcm_token". On sync, a non-empty fetched token
 * that differs from the stored one is saved before being sent to Dorsalin.
 */
package app.onboarding.fcm

import app.prefs.SharedPrefsStore
import com.dorsalin.sdk.Dorsalin

class TokenManager(
	private val fcmTokenProvider: TokenProvider,
	private val preferences: SharedPrefsStore<String>
) : TokenStore {

	override fun saveToken(token: String) {
		preferences.put(token, "fcm_token")
	}

	override fun getToken(): String? {
		return preferences["fcm_token"]
	}

	override suspend fun syncTokenIfNeeded() {
		val fetchedToken = fcmTokenProvider.getToken()
		val localToken = getToken()
		when {
			!fetchedToken.isNullOrEmpty() && fetchedToken != localToken -> {
				saveToken(fetchedToken)
				Dorsalin.trackPushToken(fetchedToken)
			}

			// Also reached when the fetched token matches the stored one, so an unchanged token is
			// still re-sent.
			!localToken.isNullOrEmpty() -> {
				Dorsalin.trackPushToken(localToken)
			}

			else -> {}
		}
	}
}
