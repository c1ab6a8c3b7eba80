package app.ui.webview;

import android.webkit.WebView;

import ex.i0_2;

import ux.a_2;
import ux.l_2;

/**
 * Goes back in WebView history when possible. Otherwise it reports false to onCannotGoBack instead
 * of navigating.
 */
public final class BackNavigationAction implements a_2 {
    public final WebView webView;
    public final l_2 onCannotGoBack;

    public BackNavigationAction(WebView webView, l_2 onCannotGoBack) {
        this.webView = webView;
        this.onCannotGoBack = onCannotGoBack;
    }

    @Override
    public final Object invoke() {
        WebView webView = this.webView;
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            Boolean value = Boolean.FALSE;
            this.onCannotGoBack.invoke(value);
        }
        return i0_2.a;
    }
}
