package app.analytics

/** The parameter names of an [AnalyticsEvent]. */
enum class AnalyticsParamKey { Url, Item, Text }
