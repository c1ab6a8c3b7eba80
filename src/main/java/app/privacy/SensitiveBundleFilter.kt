/*
 * Strips every key listed in sensitiveKeys from a Bundle in place, doing nothing while disabled,
 * for a null bundle, or when CrashShield ignores this class.
 */
package app.privacy

import android.os.Bundle
import app.crash.CrashShield

object SensitiveBundleFilter {

    var enabled = false

    /**
     * Keys removed from each bundle; an empty set leaves bundles unchanged.
     */
    var sensitiveKeys = HashSet<String>()

    @JvmStatic
    fun removeSensitiveKeys(bundle: Bundle?) {
        if (CrashShield.isIgnored(SensitiveBundleFilter::class.java)) {
            return
        }
        try {
            if (!enabled || bundle == null) {
                return
            }
            val iterator = sensitiveKeys.iterator()
            while (iterator.hasNext()) {
                val key: String = iterator.next()
                bundle.remove(key)
            }
        } catch (e: Throwable) {
            CrashShield.reportCrash(SensitiveBundleFilter::class.java, e)
        }
    }
}
