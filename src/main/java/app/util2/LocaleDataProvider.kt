package app.util2

/** The locale data provider under the name the product list screen imports. */
typealias LocaleDataProvider = app.locale.LocaleDataProvider
