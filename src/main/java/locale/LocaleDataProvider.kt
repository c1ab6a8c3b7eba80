package locale

/**
 * The current locale's formatting data, resolved from Koin by the screens and view models that
 * format prices and texts. The members its callers read are added as those callers come into the
 * build.
 */
interface LocaleDataProvider
