/*
 * Holds every argument of ScreenComponents.TopAppBar so the call can be replayed as a composable
 * callback taking a Composer and an Integer. invoke throws if the Integer is null but otherwise
 * ignores it. It then forwards the eleven stored values, the composer, the derived changed flags
 * and extra, in that order. All fields are final, so each replay uses identical arguments.
 */
package app.webview.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ButtonLambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final boolean enabled;
    public final boolean selected;
    public final boolean loading;
    public final kotlin.jvm.functions.Function0 icon;
    public final kotlin.jvm.functions.Function1 onClick;
    public final boolean visible;
    public final androidx.compose.ui.Modifier colors;
    public final long delay;
    public final long timeout;
    public final long interval;
    /**
     * These are the caller's changed bits; invoke derives the flags it passes from them on every
     * call, for example 2 becomes 3 before the update.
     */
    public final int flags;
    public final int extra;


    /**
     * Parameter order equals field order and the order in which invoke passes the values to
     * TopAppBar.
     */
    public ButtonLambda(String label, boolean enabled, boolean selected, boolean loading,
            kotlin.jvm.functions.Function0 icon, kotlin.jvm.functions.Function1 onClick,
            boolean visible, androidx.compose.ui.Modifier colors, long delay, long timeout, long interval, int flags, int extra) {
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.loading = loading;
        this.icon = icon;
        this.onClick = onClick;
        this.visible = visible;
        this.colors = colors;
        this.delay = delay;
        this.timeout = timeout;
        this.interval = interval;
        this.flags = flags;
        this.extra = extra;
    }


    @Override
    public final Object invoke(Object composer, Object chunk) {
        Composer composer2 = (Composer) composer;
        ((Integer) chunk).getClass();

        // The lowest bit is set before RecomposeScopeImplKt.updateChangedFlags; extra is passed last unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // enabled, selected, loading and visible are all booleans, and delay, timeout and interval
        // are all longs, so a swapped pair among them still compiles; keep the constructor's
        // order.
        ScreenComponents.TopAppBar(label, enabled, selected, loading, icon, onClick, visible,
                colors, delay, timeout, interval, composer2, flags, extra);
        return Unit.INSTANCE;
    }
}
