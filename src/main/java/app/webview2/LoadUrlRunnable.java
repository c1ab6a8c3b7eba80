/*
 * Loads a URL in a WebView when run, sending the client's extra headers if it has any.
 */
package app.webview2;

import android.webkit.WebView;

public final class LoadUrlRunnable implements Runnable {
    public final CustomWebViewClient holder;
    public final WebView webView;
    public final String url;

    public LoadUrlRunnable(WebView webView, CustomWebViewClient customWebViewClient, String url) {
        this.holder = customWebViewClient;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public final void run() {
        CustomWebViewClient customWebViewClient = this.holder;
        // Headers are read at run time, not construction, so entries added before the runnable
        // executes are sent; an empty map uses the plain loadUrl.
        boolean isEmpty = customWebViewClient.headers.isEmpty();
        WebView webView = this.webView;
        String url = this.url;
        if (isEmpty) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url, customWebViewClient.headers);
        }
    }
}
