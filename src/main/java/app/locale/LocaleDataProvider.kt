package app.locale

import java.util.Locale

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

    /** The currency code and the country (region) under the names the product list reads. */
    fun currencyCode(): String = getCurrencyCode()

    fun region(): String = getCountryCode()

    /** The formatter's country and currency code, under the names the bag header reads. */
    fun currency(): String = getCountryCode()

    fun suffix(): String = getCurrencyCode()

    /** The locale of the language and country in force, as ProvideLocale applies it. */
    val locale: Locale get() = Locale(getLanguageCode(), getCountryCode())

    fun isRtl(): Boolean = isRightToLeft()
}
