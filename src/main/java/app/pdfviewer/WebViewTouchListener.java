/*
 * On each touch, asks the WebView's parent not to intercept the gesture. It then returns false, so
 * the event is not consumed and still reaches the WebView.
 */
package app.pdfviewer;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

// Stops parents from intercepting touches so the WebView can scroll.
public final class WebViewTouchListener implements View.OnTouchListener {
    public final WebView webView;

    public WebViewTouchListener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        webView.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
