/*
 * Draws the web screen's top app bar from the WebViewState held in a Compose State, reading the
 * title, loading flag and back availability again on each run. A back action is kept in the
 * composer's remembered slot and rebuilt only when needed. The callback is used both as that
 * action's fallback and as a direct TopAppBar argument.
 */
package app.ui.webview;

import android.webkit.WebView;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.webview3.WebViewState;

import app.webview.ui.ScreenComponents;

public final class WebViewComposableLambda implements Function2 {
    public final WebView webView;
    public final Function1 callback;
    public final boolean enabled;
    public final State state;

    public WebViewComposableLambda(WebView webView, Function1 callback, boolean enabled, MutableState state) {
        this.webView = webView;
        this.callback = callback;
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // The low two bits of changed decide whether the body can be skipped. A value of 2 marks
        // unchanged input: changed 2 passes false with bit 0 clear, so the composer may skip,
        // while changed 3 passes true with bit 0 set.
        int intValue = ((Integer) changed).intValue();
        // Skip the body when nothing changed since the last composition.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            State state = this.state;
            String pageTitle = ((WebViewState) state.getValue()).pageTitle;
            boolean isLoading = ((WebViewState) state.getValue()).isLoading;
            boolean canGoBack = ((WebViewState) state.getValue()).canGoBack;
            WebView webView = this.webView;
            boolean changedInstance = composer.changedInstance(webView);
            Function1 callback = this.callback;
            boolean changedAny = changedInstance | composer.changed(callback);
            Object rememberedValue = composer.rememberedValue();
            // A new BackNavigationAction is built only on first composition, while the slot still
            // holds the empty marker, or when the WebView instance or the callback has changed;
            // otherwise the remembered one is reused.
            if (changedAny || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new BackNavigationAction(webView, callback);
                composer.updateRememberedValue(rememberedValue);
            }
            // The callback reaches TopAppBar twice: once directly, and once inside the back
            // action, where it receives false when no history is left.
            ScreenComponents.TopAppBar(pageTitle, isLoading, canGoBack, false, (Function0) rememberedValue, callback, this.enabled, null, 0L, 0L, 0L, composer, 0, 1928);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
