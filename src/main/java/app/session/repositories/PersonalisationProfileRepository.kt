/*
 * Downloads the personalisation profile for a segment from the realtime API, converts the DTO into
 * a PersonalisationProfile and stores it locally. Any failure along the chain returns the caller's
 * defaultProfile. That default is never written to the store, so this method caches only profiles
 * converted from a response.
 */
package app.session.repositories

import android.app.Application
import app.models.APIConfig
import app.models2.PersonalisationProfile
import app.models2.PersonalisationProfileDTO
import app.network3.Network
import app.network4.HttpMethod
import app.network4.NetworkRequest
import app.config.keys.ApiKeys
import app.prefs.KeyValueStore
import app.prefs.SharedPrefsStore
import app.url.AppUrlBuilder

class PersonalisationProfileRepository(
    application: Application,
    private val apiConfig: APIConfig,
    private val httpClient: Network
) {
    /**
     * Internal, so other code in the same module can read the cached profile; the store name and
     * the entry key are the same string.
     */
    internal val cache: KeyValueStore<PersonalisationProfile> = SharedPrefsStore(
        application,
        Key.appPersonalisationProfileKey,
        PersonalisationProfile.serializer()
    )

    suspend fun fetchAndCacheProfile(
        segment: String,
        defaultProfile: PersonalisationProfile
    ): PersonalisationProfile {
        val profileUrl = AppUrlBuilder().apply {
            addPathSegments(
                *arrayOf(
                    "realtime",
                    apiConfig.realm,
                    apiConfig.countryCodeAlpha2,
                    apiConfig.languageCodeAlpha2,
                    "v2",
                    "personalisation",
                    segment
                )
            )
        }.build()
        val request = NetworkRequest(
            method = HttpMethod.GET,
            url = profileUrl,
            headers = ApiKeys.defaultHeaders
        )
        val response = httpClient.send(request)
        // getOrThrow turns a decode failure into a failure of the outer Result. A decode failure
        // and a throwing fromDto both skip onSuccess and end at getOrDefault.
        return response
            .mapCatching { it.decode<PersonalisationProfileDTO>().getOrThrow() }
            .mapCatching { PersonalisationProfile.fromDto(it) }
            .onSuccess { profile ->
                cache.put(profile, Key.appPersonalisationProfileKey)
            }
            .getOrDefault(defaultProfile)
    }

    companion object {
        object Key {
            const val appPersonalisationProfileKey = "app.session.personalisation.profile"
        }
    }
}
