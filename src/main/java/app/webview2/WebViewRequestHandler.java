package app.webview2;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import kotlin.jvm.functions.Function2;

public final class WebViewRequestHandler implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        // Both casts throw ClassCastException for other argument types. The method always returns
        // null.
        WebView webView = (WebView) first;
        WebResourceRequest request = (WebResourceRequest) second;
        int mode = CustomWebViewClient.mode;
        return null;
    }
}
