/*
 * Asks the integrity model whether a text is flagged, sending every thrown error to CrashShield
 * instead of the caller.
 */
package app.privacy

import app.crash.CrashShield
import app.model.MtmlBridge

object IntegrityDetector {

    var enabled: Boolean = false

    var initialized = false

    /**
     * Runs the integrity model on [text]; any result other than "none" counts as a detection.
     */
    fun detect(text: String?): Boolean {
        if (CrashShield.isIgnored(this)) {
            return false
        }
        try {
            var result: String? = null
            if (!CrashShield.isIgnored(this)) {
                try {
                    // The model takes a 30-float feature vector next to the text; every entry here
                    // is 0.0f, so the vector is the same on each call.
                    val floatArray = FloatArray(30)
                    var i = 0
                    while (i < 30) {
                        floatArray[i] = 0.0f

                        i++
                    }
                    val results = MtmlBridge.run(MtmlBridge.Feature.MTML_INTEGRITY_DETECT, arrayOf(floatArray), arrayOf(text))
                    // A null result array or a null first entry both count as "none", meaning no
                    // detection.
                    result = if (results != null) {
                        results[0] ?: "none"
                    } else {
                        "none"
                    }
                } catch (th: Throwable) {
                    CrashShield.reportCrash(this, th)
                }
            }
            return "none" != result
        } catch (th2: Throwable) {
            CrashShield.reportCrash(this, th2)
            return false
        }
    }
}
