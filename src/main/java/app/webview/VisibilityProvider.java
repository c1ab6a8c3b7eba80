package app.webview;

import k3.y1_2;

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
                // Returns onPageFinished without calling it; any other kind sets the y1_2 state to
                // true and returns Unit.
                return ((WebViewCallbacks) this.target).onPageFinished;
            default:
                ((y1_2) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
