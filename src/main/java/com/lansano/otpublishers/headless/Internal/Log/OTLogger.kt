package com.lansano.otpublishers.headless.Internal.Log

import android.util.Log

/** The consent SDK's logger: its callers pass android.util.Log priorities to d and report failures through h. */
object OTLogger {
    @JvmStatic
    fun d(tag: String, priority: Int, message: String) {
        Log.println(priority, tag, message)
    }

    @JvmStatic
    fun h(tag: String, message: String) {
        Log.e(tag, message)
    }
}
