/*
 * Answers every WebView request with null, reading neither argument, so no custom response is ever
 * supplied; the casts only restate the declared parameter types.
 */
package app.webview2;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import kotlin.jvm.functions.Function2;

public final class WebViewRequestHandler implements Function2<WebView, WebResourceRequest, WebResourceResponse> {
    @Override
    public final WebResourceResponse invoke(WebView first, WebResourceRequest second) {
        WebView webView = (WebView) first;
        WebResourceRequest request = (WebResourceRequest) second;
        return null;
    }
}
