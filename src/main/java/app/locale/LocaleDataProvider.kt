package app.locale

/**
 * The country and language in force, as the screens read them (FlagStateReader reads them from
 * AppControlState).
 */
interface LocaleDataProvider {
    fun isCountryEmpty(): Boolean

    fun getCountryCode(): String

    fun getLanguageCode(): String

    fun getCurrencyCode(): String

    fun isRightToLeft(): Boolean

    fun isDefaultLanguage(): Boolean
}
