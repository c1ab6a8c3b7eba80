/*
 * Composable body for the web view screen's top bar. When enabled, it reads the title, loading
 * flag and back availability from the observed web view state. It remembers a back action and a
 * close action and hands everything to the shared top app bar. When disabled, it emits an empty
 * group. The remembered actions are rebuilt only when the web view or result callback changes, so
 * the bar does not get new lambdas on every recomposition.
 */
package app.jaldelia;

import android.webkit.WebView;

import app.webview.ui.ScreenComponents;
import app.webview3.WebViewState;

import androidx.compose.runtime.Composer;
import compose.SnapshotState;
import compose.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class WebViewContent implements Function2 {
    public final boolean $enabled;
    public final boolean $forceVisible;
    public final boolean $isClosable;
    public final boolean $isFullscreen;
    public final Function1 $onResult;
    public final State $viewState;
    public final WebView $webView;

    public WebViewContent(boolean enabled, boolean forceVisible, boolean isClosable, WebView webView, Function1 onResult, boolean isFullscreen, SnapshotState viewState) {
        this.$enabled = enabled;
        this.$forceVisible = forceVisible;
        this.$isClosable = isClosable;
        this.$webView = webView;
        this.$onResult = onResult;
        this.$isFullscreen = isFullscreen;
        this.$viewState = viewState;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer $composer = (Composer) o1;
        int changed = (Integer) o2;
        boolean canGoBack = false;
        // The low two bits of changed let Compose skip the body when nothing it depends on has
        // changed, jumping to the group end instead.
        if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (this.$enabled) {
                $composer.startReplaceGroup(1186145962);
                State viewState = this.$viewState;
                String value = ((WebViewState) viewState.getValue()).pageTitle;
                boolean isLoading = ((WebViewState) viewState.getValue()).isLoading;
                // The back button shows when the page has history or the caller forces it. When it
                // is forced with no history, pressing it reports a close through the back action.
                if (((WebViewState) viewState.getValue()).canGoBack || this.$forceVisible) {
                    canGoBack = true;
                }
                WebView webView = this.$webView;
                boolean webViewChanged = $composer.changedInstance(webView);
                Function1 onResult = this.$onResult;
                boolean backChanged = webViewChanged | $composer.changed(onResult);
                // Remembered slots are read in a fixed order, back action then close action, so
                // this sequence must stay the same on every composition.
                Object value2 = $composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (backChanged || value2 == empty) {
                    value2 = new WebViewCallbackAction(0, webView, onResult);
                    $composer.updateRememberedValue(value2);
                }
                Function0 onBackPress = (Function0) value2;
                boolean closeChanged = $composer.changed(onResult);
                Object value3 = $composer.rememberedValue();
                if (closeChanged || value3 == empty) {
                    value3 = new BooleanCallbackAdapter(onResult);
                    $composer.updateRememberedValue(value3);
                }
                Function1 onCloseClicked = (Function1) value3;
                ScreenComponents.TopAppBar(value, isLoading, canGoBack, this.$isClosable, onBackPress, onCloseClicked, this.$isFullscreen, null, 0L, 0L, 0L, $composer, 0, 1920);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1186830194);
                $composer.endReplaceGroup();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
