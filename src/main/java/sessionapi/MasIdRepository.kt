package sessionapi

/**
 * The session and its MAS id (see app.session.AppSession); [refreshSession] reloads them, and a
 * clearAll refresh drops what is cached first.
 */
interface MasIdRepository {
    suspend fun refreshSession(clearAll: Boolean)

    /** Stops the session's background work (MAS id polling). */
    fun dispose()

    /** Drops the cached MAS id of the customer and resolves it again. */
    suspend fun refreshMasId(customerAccountId: String)

    /** Resolves the MAS id now and then at the configured interval, until stopped. */
    fun startMasIdPolling()

    fun stopMasIdPolling()

    /** Reloads the user profile; a profile without a first name leaves the current one. */
    suspend fun updateUserProfile()

    /** The MAS id's key/value pairs whose keys are in [params]. */
    suspend fun filterParams(params: List<String>, forceRefresh: Boolean?): Map<String, String>

    suspend fun setCustomerAccountId(customerAccountId: String)

    /** The personalisation profile, cached for eight hours; null without personalisation consent. */
    suspend fun getPersonalisationProfile(customerAccountId: String, forceRefresh: Boolean): app.models2.PersonalisationProfile?
}
