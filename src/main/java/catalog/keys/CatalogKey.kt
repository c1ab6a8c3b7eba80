/*
 * Keys catalog entries by country and id, or by section letter.
 */
package catalog.keys

import countryselector.CountryState

sealed class CatalogKey {
    data class Item(
        val country: CountryState,
        val id: String
    ) : CatalogKey() {
        /**
         * Defaults the id to the country's alpha-2 code.
         */
        constructor(country: CountryState) : this(
            country = country,
            id = country.country.countryCodeAlpha2
        )
    }

    data class Section(
        val letter: String
    ) : CatalogKey()
}
