package app.analytics

/**
 * A content or routing issue that the app reports to its log: a type name and its parameters. It
 * is a Throwable so that error loggers (Timber.e, AppLogger.logEvent) take it as the cause.
 */
sealed class AnalyticsEvent(val type: String, val params: Map<AnalyticsParamKey, String?>) :
    Exception("$type $params") {
    class AnalyticsEventPayload(type: String, params: Map<AnalyticsParamKey, String?>) : AnalyticsEvent(type, params)

    /** A store-front (CMS web) page that could not be loaded: its URL and the path asked for. */
    class FailedStorefrontDeepLink(type: String, params: Map<AnalyticsParamKey, String?>) : AnalyticsEvent(type, params)
}
