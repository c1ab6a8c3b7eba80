package sessionapi

/**
 * The session and its MAS id (see app.session.AppSession); [refreshSession] reloads them, and a
 * clearAll refresh drops what is cached first.
 */
interface MasIdRepository {
    suspend fun refreshSession(clearAll: Boolean)
}
