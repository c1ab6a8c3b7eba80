package app.models

/**
 * The country's language with the given two-letter code (any case); else its default language,
 * else its first, else [Language.DEFAULT].
 */
fun Country.languageFor(languageCode: String?): Language =
    languages.firstOrNull { it.languageCodeAlpha2.equals(languageCode, ignoreCase = true) }
        ?: languages.firstOrNull { it.isDefault }
        ?: languages.firstOrNull()
        ?: Language.DEFAULT
