package app.webview.ui;

import ex.i0_2;

import k3.o_2;

/**
 * Draws LoadingOrRetry only when the check on the low bits of chunk passes, otherwise calls G.
 */
public final class ToggleLambda implements ux.p_2 {
    public final boolean enabled;
    public final long duration;
    public final boolean checked;
    public final ux.a_2 content;


    public ToggleLambda(boolean enabled, long duration, boolean checked, ux.a_2 content) {
        this.enabled = enabled;
        this.duration = duration;
        this.checked = checked;
        this.content = content;
    }


    @Override
    public final Object invoke(Object composer, Object chunk) {
        o_2 composer2 = (o_2) composer;
        int i = (Integer) chunk;
        if (composer2.q(i & 1, (i & 3) != 2)) {
            // enabled and checked are both booleans, so swapping them would still compile; they
            // must stay in this order.
            ScreenComponents.LoadingOrRetry(0, duration, composer2, content, enabled, checked);
        } else {
            composer2.G();
        }
        return i0_2.a;
    }
}
