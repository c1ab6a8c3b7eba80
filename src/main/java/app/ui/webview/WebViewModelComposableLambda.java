package app.ui.webview;

import com.google.protobuf.r1_2;

import ex.i0_2;

import k3.o_2;

import totalplatform.core.webcommon.WebViewModel;

import ux.l_2;
import ux.p_2;
import ux.r_2;

/**
 * Repeats a FocusEvent.Content call with the captured view model, callback, enabled flag and event
 * handler.
 */
public final class WebViewModelComposableLambda implements p_2 {
    public final WebViewModel viewModel;
    public final l_2 callback;
    public final boolean enabled;
    public final r_2 onEvent;
    public final int flags;

    public WebViewModelComposableLambda(WebViewModel webViewModel, l_2 callback, boolean enabled, r_2 onEvent, int flags) {
        this.viewModel = webViewModel;
        this.callback = callback;
        this.enabled = enabled;
        this.onEvent = onEvent;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        o_2 composer = (o_2) composerObject;
        ((Integer) changed).getClass();
        // Bit 0 is forced on before r1_2.d, so flags 0 become 1.
        int updatedFlags = r1_2.d(this.flags | 1);
        FocusEvent.Content(this.viewModel, this.callback, this.enabled, this.onEvent, composer, updatedFlags);
        return i0_2.a;
    }
}
