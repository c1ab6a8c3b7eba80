/*
 * Fetches the next app session from the order API and keeps the latest decoded session in a local
 * store. get builds the request from the cached session if one exists and is not EMPTY, and
 * otherwise from the caller's credentials. It returns EMPTY instead of throwing when the request
 * or the decoding fails. clear drops the cached session, so the next get uses the passed
 * credentials.
 */
package app.session.repositories

import android.app.Application
import app.models.APIConfig
import app.models2.AppSessionCredentials
import app.network3.Network
import app.network4.HttpMethod
import app.network4.NetworkRequest
import app.prefs.SharedPrefsStore
import app.url.AppUrlBuilder

class AppSessionRepository(
    application: Application,
    private val apiConfig: APIConfig,
    private val httpClient: Network
) {

    private val cache = SharedPrefsStore( application, "appsession", AppSessionCredentials.serializer() )

    fun clear() {
        cache.clear()
    }

    suspend fun get(credentials: AppSessionCredentials): AppSessionCredentials {

        // An empty cached session counts as no cached session
        val currentCredentials = cache.get(Key.appSessionKey)
            ?.takeIf { it != AppSessionCredentials.EMPTY }
            ?: credentials
        // The visitor id path segment and the NextSessionID value both come from the same chosen
        // credentials, so a cached session overrides the ids the caller passed.
        val appSessionUrl = AppUrlBuilder().apply {
            addPathSegments(*arrayOf(
                "api/Order/v3",
                apiConfig.channelCode,
                apiConfig.languageTag,
                currentCredentials.visitorID
            ))
            addQueryParameter("NextSessionID" , currentCredentials.sessionID)
        }.build()

        val request = NetworkRequest(
            method = HttpMethod.GET,
            url = appSessionUrl,
            headers = defaultHeaders
        )
        val response = httpClient.send(request)

        // Network failure and decode failure both yield EMPTY. The cache is written only after a
        // successful decode, and if that write throws, the result is EMPTY as well.
        return response.mapCatching { networkResponse ->
            networkResponse.decode<AppSessionCredentials>()
                .mapCatching { appSession ->
                    cache.put(appSession, Key.appSessionKey)
                    appSession
                }
                .getOrDefault(AppSessionCredentials.EMPTY)
        }.getOrDefault(AppSessionCredentials.EMPTY)
    }


    companion object {
        object Key {
            /**
             * Entry key inside the store, which is also created under the name "appsession".
             */
            const val appSessionKey = "appsession"
        }

        private val defaultHeaders = mapOf(
            "X-NXAPIKEY" to "YOUR_API_KEY"
        )
    }
}
