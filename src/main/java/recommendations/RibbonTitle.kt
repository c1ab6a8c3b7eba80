package recommendations

import kotlinx.serialization.Serializable

@Serializable(with = RibbonTitleSerializer::class)
sealed class RibbonTitle {
    data class Plain(
        val value: String,
    ) : RibbonTitle()

    /**
     * Keys match exactly, so "de-DE" does not find "de". A present but empty value is returned as
     * is, without falling back to "en".
     */
    data class Localized(
        val localizations: LinkedHashMap<String, String>,
    ) : RibbonTitle()

    /**
     * Extracts the correct localized title based on the user's language.
     * Fallback order: [currentLanguage] -> "en" -> empty string.
     */
    fun localize(currentLanguage: String?): String =
        when (this) {
            is Plain -> value
            is Localized -> {
                // 1. Try to get exact language match
                // 2. Fallback to English "en"
                // 3. Empty string
                localizations[currentLanguage ?: "en"]
                    ?: localizations["en"]
                    ?: ""
            }
        }
}
