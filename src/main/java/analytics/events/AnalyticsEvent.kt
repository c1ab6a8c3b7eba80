package analytics.events

/**
 * A content problem that the app reports to its analytics listeners (onContentIssue); it is thrown
 * and logged as an error too.
 */
abstract class AnalyticsEvent : Exception()
