/*
 * Replays WebViewScreen.WebViewContent with a captured WebView, its WebViewState, a content
 * callback, a modifier and a shape as a composable callback. The Integer argument is only
 * null-checked. The two stored ints fill the trailing flag slots: width after the update, height
 * as is.
 */
package app.webview.ui;

import android.webkit.WebView;

import app.webview3.WebViewState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import f4.d1_2;

import androidx.compose.runtime.Composer;

public final class WebViewLambda2 implements kotlin.jvm.functions.Function2 {
    public final WebView webView;
    public final WebViewState state;
    public final kotlin.jvm.functions.Function0 content;
    public final androidx.compose.ui.Modifier modifier;
    public final d1_2 shape;
    /**
     * These are flag bits rather than a measurement; invoke uses them only to derive the changed
     * flags.
     */
    public final int width;
    public final int height;


    public WebViewLambda2(WebView webView, WebViewState state, kotlin.jvm.functions.Function0 content,
            androidx.compose.ui.Modifier modifier, d1_2 shape, int width, int height) {
        this.webView = webView;
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.shape = shape;
        this.width = width;
        this.height = height;
    }


    @Override
    public final Object invoke(Object composer, Object chunk) {
        Composer composer2 = (Composer) composer;
        ((Integer) chunk).getClass();

        // width, with its lowest bit set, goes through RecomposeScopeImplKt.updateChangedFlags into the flags slot; for example 4
        // becomes 5. height is passed unchanged as the last argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(width | 1);
        // The composer sits between shape and the two int slots, matching the parameter order of
        // WebViewContent.
        WebViewScreen.WebViewContent(webView, state, content, modifier, shape, composer2, flags, height);
        return Unit.INSTANCE;
    }
}
