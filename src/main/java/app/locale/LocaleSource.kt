package app.locale

import app.models.UserLocale

/**
 * Where the user's chosen country and language are saved; saving one makes it the configuration
 * in force.
 */
interface LocaleSource {
    suspend fun saveLocale(userLocale: UserLocale)
}
