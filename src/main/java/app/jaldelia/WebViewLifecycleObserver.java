/*
 * Ties a web view to a lifecycle once it is registered as an observer: resume and pause events are
 * forwarded to the view, and every other event, including destroy, is ignored.
 */
package app.jaldelia;

import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class WebViewLifecycleObserver implements LifecycleEventObserver {
    public final WebView $webView;

    public WebViewLifecycleObserver(WebView webView) {
        this.$webView = webView;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            $webView.onResume();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            $webView.onPause();
        }
    }
}
