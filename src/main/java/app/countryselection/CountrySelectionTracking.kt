/*
 * Declares the country-selection analytics calls that CountrySelectionTracker implements, so
 * callers can depend on this interface.
 */
package app.countryselection

import app.models.Country
import app.models.Language

interface CountrySelectionTracking {

    /**
     * Only this call accepts a null country.
     */
    fun sendCountrySelectHeader(country: Country?, language: Language)

    fun sendShopNowHeader(country: Country, language: Language)

    fun trackCountrySelectionScreen()

    fun sendCountryHeader(country: Country)

    fun startTimer()

    fun stopTimer()
}
