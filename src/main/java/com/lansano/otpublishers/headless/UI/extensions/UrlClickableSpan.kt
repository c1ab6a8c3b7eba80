/*
 * Clickable span that, on click, opens the wrapped URLSpan's URL through CommonStringUtils.openUrl
 * with the stored context.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.content.Context
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.lansano.otpublishers.headless.Internal.CommonStringUtils

internal class UrlClickableSpan(
    private val context: Context,
    private val urlSpan: URLSpan
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The URL is read when the click happens, not when the span is built.
        val url = urlSpan.url
        CommonStringUtils.openUrl(context, url)
    }
}
