/*
 * Passes host lifecycle changes on to a WebView: ON_RESUME resumes it and ON_PAUSE pauses it,
 * while every other event, ON_DESTROY included, is ignored. It has no effect until it is added to
 * a Lifecycle as an observer.
 */
package app.ui.webview;

import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class WebViewLifecycleObserver implements LifecycleEventObserver {
    public final WebView webView;

    public WebViewLifecycleObserver(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle.Event resumeEvent = Lifecycle.Event.ON_RESUME;
        WebView webView = this.webView;
        if (event == resumeEvent) {
            webView.onResume();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            webView.onPause();
        }
    }
}
