package app.slider;

import kotlin.Unit;
import k3.Composer;
import s3.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of SliderDrawer.render for later calls from the composer.
 */
public final class DrawerBinder implements Function2 {
    public final ComposableLambda first;
    public final ComposableLambda second;
    public final ComposableLambda third;
    public final Function0 onDismiss;
    public final SliderHost host;

    public DrawerBinder(ComposableLambda first, ComposableLambda second, ComposableLambda third, Function0 onDismiss, SliderHost host, int flags) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.onDismiss = onDismiss;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // A fixed value is used here rather than per-instance flags, so every instance renders
        // with the same change flags.
        int changed = com.google.protobuf.r1_2.d(1 | 3504);
        SliderDrawer.render(this.first, this.second, this.third, this.onDismiss, this.host, composer, changed);
        return Unit.INSTANCE;
    }
}
