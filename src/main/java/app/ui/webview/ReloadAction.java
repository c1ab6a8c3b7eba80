/*
 * Reloads the captured WebView's current page each time it is invoked, keeps no other state, and
 * always returns Unit.
 */
package app.ui.webview;

import android.webkit.WebView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ReloadAction implements Function0 {
    public final WebView webView;

    public ReloadAction(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final Object invoke() {
        this.webView.reload();
        return Unit.INSTANCE;
    }
}
