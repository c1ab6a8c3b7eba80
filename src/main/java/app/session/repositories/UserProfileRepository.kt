/*
 * Loads the user profile from the tracking API and resolves a mas id from the realtime API, using
 * two separate Network clients. get caches the decoded profile and falls back to the last cached
 * one, or EMPTY, when the request fails. getMasID calls the network only when fetchPersonalisation
 * is true and falls back to the given sessionId whenever it gets no usable id. Customer account
 * ids are read from a second store, and clear empties both stores.
 */
package app.session.repositories

import android.app.Application
import app.models.APIConfig
import app.models2.AppSessionCredentials
import app.models2.PersonalisationData
import app.models2.UserProfile
import app.network3.Network
import app.network4.HttpMethod
import app.network4.NetworkRequest
import app.prefs.KeyValueStore
import app.prefs.SharedPrefsStore
import app.url.AppUrlBuilder
import kotlinx.serialization.builtins.serializer

class UserProfileRepository(
    application: Application,
    private val apiConfig: APIConfig,
    private val trackingClient: Network,
    private val realtimeClient: Network
) {
    private val userProfileCache: KeyValueStore<UserProfile> =
        SharedPrefsStore(application, Key.keyUserProfile, UserProfile.serializer())

    internal val customerIdCache: KeyValueStore<String> =
        SharedPrefsStore(application, Key.keyCustomerAccountId, String.serializer())

    fun clear() {
        // The stored profile is first replaced by a copy without its roaming id. The next step
        // then empties this same store, and the customer id store is emptied after it.
        userProfileCache.get(Key.keyUserProfile)?.let { profile ->
            userProfileCache.put( profile.withoutRoamingId(), Key.keyUserProfile )
        }

        userProfileCache.clear()
        customerIdCache.clear()
    }

    suspend fun get(
        account: AppSessionCredentials,
        fetchAccount: Boolean
    ): UserProfile {
        // Read before the request so it can serve as the fallback for both network and decode
        // failures; it is EMPTY when nothing is cached.
        val cachedProfile = userProfileCache.get(Key.keyUserProfile) ?: UserProfile.EMPTY

        val url = AppUrlBuilder().apply {
            // The tracking client's baseUrl is the first path segment here, while the other
            // requests start with a fixed path.
            addPathSegments(
                *arrayOf(
                    trackingClient.baseUrl,
                    "tracking/v2",
                    apiConfig.channelCode,
                    apiConfig.languageTag,
                    account.visitorID,
                    account.sessionID,
                    "getapplicationcookies"
                )
            )
        }.build()

        val request = NetworkRequest(
            method = HttpMethod.GET,
            url = url,
            headers = defaultHeaders
        )

        val response = trackingClient.send(request)

        return response.mapCatching { networkResponse ->
            networkResponse.decode<UserProfile>()
                .mapCatching {
                    // The roaming id is only cached when the account was fetched
                    val profile = if (fetchAccount) it else it.withoutRoamingId()
                    userProfileCache.put(profile, Key.keyUserProfile)
                    // Returns the decoded profile as received, so the caller gets the roaming id
                    // even when fetchAccount is false and the cached copy lacks it.
                    it
                }
                .getOrDefault(cachedProfile)
        }.getOrDefault(cachedProfile)
    }

    fun getCustomerAccountId(): String {
        // Yields an empty string when no customer account id is stored.
        return customerIdCache.get(Key.keyCustomerAccountId).orEmpty()
    }

    suspend fun getMasID(
        isAuthenticated: Boolean,
        customerId: String,
        sessionId: String,
        fetchPersonalisation: Boolean
    ): String {
        // For example, isAuthenticated=false puts the segment masid-anon in front of the customer
        // id in the path.
        val customerType = if (isAuthenticated) "masid" else "masid-anon"

        if (fetchPersonalisation) {
            val url = AppUrlBuilder().apply {
                addPathSegments(
                    *arrayOf(
                        "api/realtime",
                        apiConfig.realm,
                        apiConfig.countryCodeAlpha2,
                        apiConfig.languageCodeAlpha2,
                        "v1",
                        customerType,
                        customerId
                    )
                )

            }.build()

            val request = NetworkRequest(
                method = HttpMethod.GET,
                url = url,
                headers = defaultHeaders
            )

            val response = realtimeClient.send(request)

            return response.mapCatching { networkResponse ->
                networkResponse.decode<PersonalisationData>()
                    .mapCatching {
                        // A response with an empty masId is handled like a failure and resolves to
                        // sessionId.
                        if (it.masId.isEmpty())
                            sessionId
                        else
                            it.masId
                    }
                    .getOrDefault(sessionId)
            }.getOrDefault(sessionId)
        } else {
            // No request is made in this branch, so the session id is returned as the mas id.
            return sessionId
        }
    }

    companion object {
        object Key {
            const val keyUserProfile = "userprofile"
            const val keyCustomerAccountId = "customeraccountid"
        }

        private val defaultHeaders = mapOf(
            "X-NXAPIKEY" to "YOUR_API_KEY"
        )
    }
}
