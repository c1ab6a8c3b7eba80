package app.anr

import android.app.ActivityManager
import android.content.Context
import app.crash.CrashShield
import com.facebook.FacebookSdk

/**
 * Runnable that checks for ANR conditions through the ActivityManager.
 */
class AnrChecker : Runnable {

    /**
     * Uses AnrMonitor's ignore entry, so ignoring AnrMonitor also stops this checker. Ordinary
     * exceptions are dropped; only Errors reach CrashShield.
     */
    override fun run() {
        // Check if this class is in the ignore list via CrashShield
        if (CrashShield.isIgnored(AnrMonitor::class.java)) {
            return
        }

        try {
            val context = FacebookSdk.getApplicationContext()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            AnrMonitor.checkProcessErrors(activityManager)
        } catch (e: Exception) {
            // Silently ignore regular exceptions
        } catch (e: Throwable) {
            // Log critical errors through CrashShield
            CrashShield.reportCrash(AnrMonitor::class.java, e)
        }
    }
}
