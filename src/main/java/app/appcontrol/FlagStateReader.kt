/*
 * Answers locale queries by reading the current country and language values on every call, so
 * results follow later state changes without any caching.
 */
package app.appcontrol

import app.models.Country
import app.models.Language
import app.locale.LocaleDataProvider

/**
 * A [LocaleDataProvider] implementation that reads current values from [AppControlState].
 */
class FlagStateReader : LocaleDataProvider {
    /**
     * Uses ==, so Country's own equality decides what counts as empty.
     */
    override fun isCountryEmpty(): Boolean = AppControlState.country.value == Country.empty

    override fun getCountryCode(): String = AppControlState.country.value.countryCodeAlpha2

    override fun getLanguageCode(): String = AppControlState.language.value.languageCodeAlpha2

    override fun getCurrencyCode(): String = AppControlState.country.value.currencyCode

    override fun isRightToLeft(): Boolean = AppControlState.language.value.isRightToLeft

    override fun isDefaultLanguage(): Boolean = AppControlState.language.value == Language.DEFAULT
}
