/*
 * Replays a SliderDrawer.render call as a two-argument composable function. The constructor
 * captures three composable lambdas, a dismiss callback, a SliderHost and change flags. When
 * invoked, the function supplies the Composer and recomputed flags and forwards everything else
 * exactly as it was captured.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DrawerBinder implements Function2 {
    public final ComposableLambdaImpl first;
    public final ComposableLambdaImpl second;
    public final ComposableLambdaImpl third;
    public final Function0 onDismiss;
    public final SliderHost host;
    private final int flags;

    public DrawerBinder(ComposableLambdaImpl first, ComposableLambdaImpl second, ComposableLambdaImpl third, Function0 onDismiss, SliderHost host, int flags) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.onDismiss = onDismiss;
        this.host = host;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The caller's change flags with bit 1 set.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // The drawer is drawn with the values fixed at construction; only the Composer comes from
        // the caller, so new inputs require a new DrawerBinder.
        SliderDrawer.render(this.first, this.second, this.third, this.onDismiss, this.host, composer, changed);
        return Unit.INSTANCE;
    }
}
