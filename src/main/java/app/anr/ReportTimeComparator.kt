package app.anr

import app.anr.report.AnrReport
import app.crash.CrashShield

/**
 * Comparator for sorting reports by timestamp in descending order.
 * More recent reports come first; reports without a timestamp come before them.
 */
class ReportTimeComparator : Comparator<AnrReport> {

    override fun compare(o1: AnrReport, o2: AnrReport): Int {
        // Check if this class is in the ignore list via CrashShield
        if (CrashShield.isIgnored(AnrReporter::class.java)) {
            // When ignored, every pair compares equal.
            return 0
        }

        return try {
            if (o1.timestamp != null) {
                // o2 is compared to o1, so later timestamps sort first. A report with no timestamp
                // sorts ahead of timestamped ones.
                if (o2.timestamp != null) o2.timestamp.compareTo(o1.timestamp) else 1
            } else {
                -1
            }
        } catch (e: Throwable) {
            // Log critical errors through CrashShield
            CrashShield.reportCrash(AnrReporter::class.java, e)
            0
        }
    }
}
