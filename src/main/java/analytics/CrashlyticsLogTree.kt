/*
 * Mirrors each Timber log call into the Crashlytics core as a "tag: message" entry, timed as the
 * current millis minus core.d. A throwable adds a second step. A ContentIssueException becomes one
 * more log entry built from its summary, details and extras. Any other throwable is passed to the
 * core wrapped in a0_2.
 */
package analytics

import ar.a0_2
import ar.x_2

import content.ContentIssueException

/**
 * A log tree that forwards every log message, and any attached throwable, to Crashlytics.
 */
class CrashlyticsLogTree : timber.log.Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        val crashlytics = wq.e_2.a()
        val logMessage = "$tag: $message"
        val core = crashlytics.a
        val timestamp = System.currentTimeMillis() - core.d
        core.o.a.a(x_2(core, timestamp, logMessage))
        if (throwable != null) {
            if (throwable is ContentIssueException) {
                val contentError = throwable

                // The extras print as a list of "key: value" strings, so extras {id=7, locale=en}
                // give "[id: 7, locale: en]" at the end of the message.
                val extraInfo = contentError.extras.map { (key, value) -> "$key: $value" }

                val issueMessage = "Content issue: " + contentError.summary +
                        " - " + contentError.details + " - " + extraInfo
                val issueCore = wq.e_2.a().a
                val issueTimestamp = System.currentTimeMillis() - issueCore.d
                issueCore.o.a.a(x_2(issueCore, issueTimestamp, issueMessage))
            } else {
                val errorCore = wq.e_2.a().a
                errorCore.o.a.a(a0_2(errorCore, throwable))
            }
        }
    }
}
