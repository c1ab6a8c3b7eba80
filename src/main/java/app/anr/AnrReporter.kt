package app.anr

import app.anr.report.AnrReport
import app.anr.report.AnrReportFilter
import app.anr.report.ReportStorage
import app.crash.CrashShield
import app.sdk.SdkState
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray

/**
 * Uploads stored ANR reports.
 * Filters reports, sorts by timestamp, and uploads a maximum of 5 reports per call.
 */
object AnrReporter {
    
    /** Maximum number of reports to upload in a single call */
    private const val MAX_REPORTS_PER_SESSION = 5
    
    val sending = AtomicBoolean(false)
    
    /**
     * Uploads pending ANR reports.
     * Only runs if the SDK is not disabled.
     */
    fun sendReports() {
        // Check if this object is in the ignore list via CrashShield
        if (CrashShield.isIgnored(AnrReporter::class.java)) {
            return
        }

        try {
            // Don't send if SDK is disabled
            if (SdkState.isDisabled()) {
                return
            }

            val directory = ReportStorage.getDirectory()
            val files = directory?.listFiles(AnrReportFilter()) ?: emptyArray()

            // Convert files to reports and filter valid ones
            val reports = files
                .map { AnrReport.fromFile(it) }
                .filter { it.isValid() }
                .sortedWith(ReportTimeComparator())

            // Limit to MAX_REPORTS_PER_SESSION
            val limited = JSONArray()
            // With 8 valid reports, only the first 5 in sorted order are sent: the ones without a
            // timestamp, then the newest.
            for (i in 0 until minOf(reports.size, MAX_REPORTS_PER_SESSION)) {
                limited.put(reports[i])
            }

            // Upload reports
            ReportStorage.upload("anr_reports", limited, SentReportsCallback(reports, 0))
        } catch (e: Throwable) {
            // Log critical errors through CrashShield
            CrashShield.reportCrash(AnrReporter::class.java, e)
        }
    }
}
