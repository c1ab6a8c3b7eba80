/*
 * Re-enters FocusEvent.Content with the view model, callback, enabled flag and event handler
 * captured at construction, in the form of a Compose restart lambda that takes a Composer and a
 * changed int.
 */
package app.ui.webview;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import totalplatform.core.webcommon.WebViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class WebViewModelComposableLambda implements Function2 {
    public final WebViewModel viewModel;
    public final Function1 callback;
    public final boolean enabled;
    public final Function4 onEvent;
    public final int flags;

    public WebViewModelComposableLambda(WebViewModel webViewModel, Function1 callback, boolean enabled, Function4 onEvent, int flags) {
        this.viewModel = webViewModel;
        this.callback = callback;
        this.enabled = enabled;
        this.onEvent = onEvent;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).getClass();
        // Bit 0 is forced on before RecomposeScopeImplKt.updateChangedFlags, so flags 0 become 1.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The changed argument is only cast and dereferenced, so a null or non-Integer value
        // throws, but its bits never reach Content; only the stored flags, adjusted above, are
        // passed on with the current composer.
        FocusEvent.Content(this.viewModel, this.callback, this.enabled, this.onEvent, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
