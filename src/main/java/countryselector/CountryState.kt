/*
 * Pairs a country with whether it is selected and with the selection states of the languages
 * listed under it.
 */
package countryselector

import app.models.Country

data class CountryState(
    val country: Country,
    val selected: Boolean,
    val languages: List<LanguageState>,
)
