/*
 * Wraps a WebView's back step as a no-argument Kotlin function. If the page history allows it, the
 * WebView goes back one entry; otherwise the page stays where it is and onCannotGoBack is called
 * instead. The result is always Unit.
 */
package app.ui.webview;

import android.webkit.WebView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackNavigationAction implements Function0 {
    public final WebView webView;
    public final Function1 onCannotGoBack;

    public BackNavigationAction(WebView webView, Function1 onCannotGoBack) {
        this.webView = webView;
        this.onCannotGoBack = onCannotGoBack;
    }

    @Override
    public final Object invoke() {
        WebView webView = this.webView;
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // Only this branch calls the callback, and it always passes false.
            Boolean value = Boolean.FALSE;
            this.onCannotGoBack.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
