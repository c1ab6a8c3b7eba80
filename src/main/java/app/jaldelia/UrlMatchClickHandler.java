/*
 * Inspects each resource request the web view reports. On a URL prefix match it posts a queued
 * task to the view, and on a marker match it notifies the close callback. The two checks are
 * independent, so one request can trigger both.
 */
package app.jaldelia;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.f0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import text.StringComparison;
import text.StringSearch;

/**
 * Posts an action to the web view when a request URL matches the URL pattern,
 * and calls the close callback when a request URL contains "[CloseClicked]".
 */
public final class UrlMatchClickHandler implements Function2 {
    public final Function0 $onCloseClicked;
    public final String $urlPattern;

    public UrlMatchClickHandler(String $urlPattern, Function0 $onCloseClicked) {
        this.$urlPattern = $urlPattern;
        this.$onCloseClicked = $onCloseClicked;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        View webView = (WebView) o;
        WebResourceRequest message = (WebResourceRequest) o1;
        String urlPattern = this.$urlPattern;
        // A null or blank pattern turns off the posting branch. With no request, the URL text
        // becomes "null", which is compared like any other string.
        if (urlPattern != null && !StringSearch.isBlank(urlPattern) && StringComparison.startsWith(String.valueOf(message != null ? message.getUrl() : null), urlPattern, false) && webView != null) {
            webView.post(new f0_2(webView, 1));
        }
        if (StringSearch.contains(String.valueOf(message != null ? message.getUrl() : null), "[CloseClicked]", false)) {
            this.$onCloseClicked.invoke();
        }
        return null;
    }
}
