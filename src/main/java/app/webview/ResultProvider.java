/*
 * Kind 0 returns a WebViewCallbacks onLoadingChanged field without calling it. Any other kind
 * invokes the target as a Function0 and returns Unit, discarding the target's result.
 */
package app.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultProvider implements Function0 {
    // Selects which body invoke() runs.
    public final int kind;
    public final Object target;

    public ResultProvider(Object provider, int destination) {
        this.kind = destination;
        this.target = provider;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((WebViewCallbacks) this.target).onLoadingChanged;
            // No null check is made here, so the target must be a non-null Function0.
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
