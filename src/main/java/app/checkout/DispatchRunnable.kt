/*
 * Runs one deferred action picked by kind, casting target and argument to the types that action
 * needs, so a mismatched pair fails with a ClassCastException when run. Kind 0 applies media info
 * to a debug console screen, kind 1 starts purchase logging, and every other kind hands an
 * observable's future value to an observer.
 */
package app.checkout

import android.content.Context
import app.crash.CrashShield
import iap.BillingUtils
import iap.PurchaseLogger
import java.util.concurrent.ExecutionException
import media.MediaInfo
import observable.Observable
import observable.ValueObservable

class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        // Any kind other than 0 or 1, for example 2 or -1, falls to the observable branch.
        when (kind) {
            0 -> (target as DebugConsoleScreens).applyMediaInfo(argument as MediaInfo)
            1 -> {
                target as BillingUtils.BillingClientVersion
                argument as Context
                // Skipped entirely while the logger is flagged by the crash shield
                if (!CrashShield.isIgnored(PurchaseLogger::class.java)) {
                    try {
                        PurchaseLogger.startLogging(target, argument.packageName)
                    } catch (throwable: Throwable) {
                        // Any throwable, errors included, is reported to the crash shield instead
                        // of escaping run.
                        CrashShield.reportCrash(PurchaseLogger::class.java, throwable)
                    }
                }
            }

            else -> {
                target as ValueObservable
                argument as Observable.Observer
                try {
                    // Execution and interruption failures go to the observer's onError; other
                    // exceptions still propagate out of run.
                    argument.onValue(target.future.value)
                } catch (executionException: ExecutionException) {
                    argument.onError(executionException)
                } catch (interruptedException: InterruptedException) {
                    argument.onError(interruptedException)
                }
            }
        }
    }
}
