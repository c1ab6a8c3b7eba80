package app.onboarding.fcm

/**
 * Supplies a push token through a suspending call; null when none could be obtained.
 */
interface TokenProvider {
	suspend fun getToken(): String?
}
