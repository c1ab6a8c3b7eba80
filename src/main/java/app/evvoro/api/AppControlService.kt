package app.evvoro.api

import app.config.Environment
import app.config.UserCredential
import app.models.Country
import app.models.UserLocale
import app.network4.ApiType
import app.url.AppUrl

/**
 * The app's control surface (AppControl): the selected locale, the API routes and their
 * overrides, the flag environment and persona, and the stored user credential.
 */
interface AppControlService {
    suspend fun setLaunchDarklyEnvironment(environment: Environment)

    suspend fun getApiUrl(apiType: ApiType): AppUrl?

    /** Reloads the current locale as after a change, and forgets the user credential. */
    suspend fun resetState()

    suspend fun setUserLocale(userLocale: UserLocale)

    fun isLocalCountrySource(): Boolean

    fun setLocalCountrySource(enabled: Boolean)

    suspend fun getCountryData(): List<Country>

    suspend fun setApiOverrides(map: LinkedHashMap<ApiType, AppUrl>)

    fun clearUserCredentials()

    fun saveUserCredential(userCredential: UserCredential)

    fun getUserCredential(): UserCredential

    suspend fun getInternalAccessHeaders(): Map<String, String>?

    suspend fun setPersona(persona: String)
}
