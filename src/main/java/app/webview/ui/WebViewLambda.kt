/*
 * A single Function1 whose behaviour depends on kind. With 0, it casts the argument to Context and
 * returns the held WebView. With any other value, it calls the held two-argument function with
 * PageLoading and the argument as a callback, then returns Unit.
 */
package app.webview.ui

import android.content.Context
import android.webkit.WebView
import app.webview.event.WebViewEvent

internal class WebViewLambda(private val kind: Int, private val target: Any) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as Context
            target as WebView
        }
        else -> {
            (target as Function2<Any?, Any?, Any?>).invoke(WebViewEvent.PageLoading, p1 as Function0<Unit>)
            Unit
        }
    }
}
