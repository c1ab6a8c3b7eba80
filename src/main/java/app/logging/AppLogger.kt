package app.logging

import android.util.Log

/**
 * The app's logger: messages go to Logcat under the tag set last by [tag] or [setTag].
 */
object AppLogger {
    private const val DEFAULT_TAG = "App"

    @Volatile
    private var currentTag: String = DEFAULT_TAG

    /** The logger itself, for callers that write `AppLogger.logger.error(...)`. */
    val logger: AppLogger get() = this

    /** Sets the tag for the messages that follow. */
    fun tag(tag: String): AppLogger = apply {
        currentTag = tag
    }

    fun setTag(tag: String) = tag(tag)

    /** Sets the tag and gives the logger, for callers that write `AppLogger.build(TAG).info(...)`. */
    fun build(tag: String): AppLogger = apply { tag(tag) }

    fun log(message: String) = d(message)

    fun d(message: String) {
        Log.d(currentTag, message)
    }

    /** Each part is logged as its own line. */
    fun debug(vararg messages: String) {
        messages.forEach { Log.d(currentTag, it) }
    }

    fun info(message: String) {
        Log.i(currentTag, message)
    }

    fun warn(message: String, error: Throwable? = null) {
        Log.w(currentTag, message, error)
    }

    fun error(message: String, error: Throwable? = null) {
        Log.e(currentTag, message, error)
    }

    fun e(message: String, error: Throwable? = null) = error(message, error)

    fun error(error: Throwable) = error(error.toString(), error)

    fun logError(message: String) = error(message)

    fun logException(message: String, error: Throwable) = error(message, error)

    fun e(error: Throwable, message: String? = null) = error(message ?: error.toString(), error)

    /** Logs a reported issue as an error, with the event as its cause. */
    fun logEvent(message: String? = null, payload: app.analytics.AnalyticsEvent) =
        error(message ?: payload.type, payload)
}
