package app.countrydata

/**
 * The store brand under the name the product list screen uses: the same enum as app.models.CardType.
 */
typealias Brand = app.models.CardType
