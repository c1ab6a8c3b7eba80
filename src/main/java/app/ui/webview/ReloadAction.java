package app.ui.webview;

import android.webkit.WebView;

import ex.i0_2;

import ux.a_2;

/**
 * Action with no arguments that reloads the captured WebView each time it runs.
 */
public final class ReloadAction implements a_2 {
    public final WebView webView;

    public ReloadAction(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final Object invoke() {
        this.webView.reload();
        return i0_2.a;
    }
}
