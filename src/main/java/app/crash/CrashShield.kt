/*
 * Remembers callbacks that threw while the shield is enabled, so isIgnored can report them
 * afterwards. It also logs and saves a crash report, but only when automatic app event logging is
 * on.
 */
package app.crash

import com.facebook.FacebookSdk
import crashreport.CrashLogger
import crashreport.CrashReport
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {

    /**
     * Keys are weak, so a callback leaves this set once nothing else references it.
     */
    val ignoredObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    var enabled: Boolean = false

    fun reportCrash(callback: Any, throwable: Throwable) {
        if (enabled) {
            // The callback is marked ignored with app events on or off. When disabled, nothing is
            // recorded.
            ignoredObjects.add(callback)
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                CrashLogger.log(throwable)
                CrashReport.Builder.create(throwable, CrashReport.Source.CrashShield).save()
            }
        }
    }

    fun isIgnored(callback: Any): Boolean {
        return ignoredObjects.contains(callback)
    }
}
