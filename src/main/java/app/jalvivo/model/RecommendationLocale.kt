package app.jalvivo.model

/** The country and language a recommendations request is made for. */
data class RecommendationLocale(val countryCode: String, val languageCode: String)
