package app.onboarding.fcm

/**
 * Saves and reads a stored token, plus a suspending sync step.
 */
interface TokenStore {
	fun saveToken(token: String)
	fun getToken(): String?
	suspend fun syncTokenIfNeeded()
}
