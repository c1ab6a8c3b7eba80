package app.webview;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VisibilityProvider implements Function0 {
    // Selects which body invoke() runs.
    public final int kind;
    public final Object target;

    public VisibilityProvider(Object provider, int destination) {
        this.kind = destination;
        this.target = provider;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns onPageFinished without calling it; any other kind sets the MutableState state to
                // true and returns Unit.
                return ((WebViewCallbacks) this.target).onPageFinished;
            default:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
