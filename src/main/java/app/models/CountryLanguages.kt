package app.models

/**
 * The country's language with the given language tag (any case), as the country selector stores it
 * in [UserLocale.languageCode]; else its default language, else its first, else [Language.DEFAULT].
 */
fun Country.languageFor(languageCode: String?): Language =
    languages.firstOrNull { it.languageTag.equals(languageCode, ignoreCase = true) }
        ?: languages.firstOrNull { it.isDefault }
        ?: languages.firstOrNull()
        ?: Language.DEFAULT
