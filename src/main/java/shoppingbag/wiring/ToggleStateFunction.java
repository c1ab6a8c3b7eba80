/*
 * Casts its argument to e8.t_2, then passes the captured boolean first to f on the tracker's field
 * a and then to g on its field b, and returns a k_2$a built from the argument and the tracker.
 * Both calls receive the same value on every invoke.
 */
package shoppingbag.wiring;

import g.k_2$a;
import shoppingbag.wiring.n_2;
import kotlin.jvm.functions.Function1;

public final class ToggleStateFunction implements Function1 {
    public final n_2 $debugConsoleVisibilityTracker;
    public final boolean $isVisible;

    public ToggleStateFunction(n_2 tracker, boolean isVisible) {
        this.$debugConsoleVisibilityTracker = tracker;
        this.$isVisible = isVisible;
    }

    @Override
    public final Object invoke(Object obj) {
        e8.t_2 effectKey = (e8.t_2) obj;
        n_2 tracker = this.$debugConsoleVisibilityTracker;
        f.n0_2 eventLogPreviewsProvider = tracker.a;
        boolean visible = this.$isVisible;
        eventLogPreviewsProvider.f(visible);
        tracker.b.g(visible);
        return new k_2$a(effectKey, tracker);
    }
}
