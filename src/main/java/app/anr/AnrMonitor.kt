package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.anr.report.AnrReport
import app.anr.report.ReportStorage
import app.crash.CrashShield
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

/**
 * Monitors the application for ANR (Application Not Responding) conditions.
 * Checks for processes that are not responding and generates reports
 * from the main thread's stack trace.
 */
object AnrMonitor {
    
    /** Current application UID */
    val appUid: Int = Process.myUid()
    
    /** Single-thread scheduled executor */
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    
    /** Last reported stack trace (to avoid duplicates) */
    var lastStackTrace: String = ""
    
    /** Runnable that performs the check */
    val checkerTask = AnrChecker()
    
    /**
     * Checks the processes in error state for an ANR of the current app.
     * If one is found, generates and saves a report of the main thread's stack trace.
     *
     * @param activityManager The ActivityManager to query
     */
    fun checkProcessErrors(activityManager: ActivityManager) {
        // Check if this class is in the ignore list
        if (CrashShield.isIgnored(AnrMonitor::class.java)) {
            return
        }

        try {
            // A null list means no process is in an error state, so the check ends.
            val processes = activityManager.getProcessesInErrorState() ?: return

            for (error in processes) {
                // Check if it's an ANR and belongs to our app
                if (error.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                    && error.uid == appUid) {

                    // The main thread's stack is read when this check runs, not when the ANR
                    // began, so it shows where the thread is at check time.
                    val mainThread = Looper.getMainLooper().thread
                    val stackTrace = mainThread.getStackTrace()

                    val stackTraceJson = JSONArray()
                    for (element in stackTrace) {
                        stackTraceJson.put(element.toString())
                    }

                    // The whole frame list as one JSON array string is both the duplicate key and
                    // the report payload.
                    val currentStackTrace = stackTraceJson.toString()

                    // Only save if different from last report and thread is safe
                    if (currentStackTrace != lastStackTrace && ReportStorage.isSafeThread(mainThread)) {
                        // Set only when a report is saved. Only the latest trace is kept, so two
                        // traces that alternate are each saved again every time.
                        lastStackTrace = currentStackTrace
                        AnrReport.create(error.shortMsg, currentStackTrace).save()
                    }
                }
            }
        } catch (e: Throwable) {
            // Log critical errors through CrashShield
            CrashShield.reportCrash(AnrMonitor::class.java, e)
        }
    }
}
