package com.lansano.otpublishers.headless.Internal

import android.content.Context
import android.content.Intent
import android.net.Uri

/** The consent SDK's string and link helpers: only the members that its files in the build call. */
object CommonStringUtils {
    /** Opens the link of a clicked text span in the browser, from any context. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
