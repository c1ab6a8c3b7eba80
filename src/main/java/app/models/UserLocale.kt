package app.models

import kotlinx.serialization.Serializable

/**
 * The country and language the user chose; empty codes until the first selection.
 */
@Serializable
data class UserLocale(
    val countryCode: String,
    val languageCode: String
) {
    companion object {
        val DEFAULT = UserLocale(countryCode = "", languageCode = "")
    }
}
