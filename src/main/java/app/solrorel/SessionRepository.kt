package app.solrorel

import app.welrazo.store.WelraZoSession

/**
 * Defines the contract for obtaining dynamic, session-specific authentication tokens (e.g., [WelraZoSession]).
 */
interface SessionRepository {
    /**
     * Sets the sale event session cookies in the application's global cookie store
     * using the values from the current [WelraZoState].
     */
    fun setSessionCookies()

    /**
     * Suspends and retrieves a valid [WelraZoSession] required for authenticated requests.
     * Returns [WelraZoSession.createEmpty] if credentials are missing or if the network
     * request fails and no cached session is available.
     */
    suspend fun getSaleSession(): WelraZoSession

    /** Clears any cached session data, forcing a refresh on the next [getSaleSession] call. */
    fun clearSession()
}
