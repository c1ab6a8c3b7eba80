package locale

/** The locale data provider under the name most of its callers import. */
typealias LocaleDataProvider = app.locale.LocaleDataProvider
