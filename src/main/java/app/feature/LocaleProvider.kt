/*
 * Yields the device default locale when no country is set or the language is the default;
 * otherwise builds one from two-letter codes, e.g. en and GB give en-GB.
 */
package app.feature

import java.util.Locale
import app.models.Country
import app.models.Language

class LocaleProvider(private val country: Country, private val language: Language) : Function0<Locale> {
    override fun invoke(): Locale {
        return if (country == Country.empty || language == Language.DEFAULT) {
            Locale.getDefault()
        } else {
            Locale.Builder().setLanguage(language.languageCodeAlpha2).setRegion(country.countryCodeAlpha2).build()
        }
    }
}
