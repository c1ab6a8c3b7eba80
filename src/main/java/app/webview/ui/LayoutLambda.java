package app.webview.ui;

import com.google.protobuf.r1_2;

import kotlin.Unit;

import k3.o_2;

/**
 * Same target as ToggleLambda, except the first argument is r1_2.d(1) instead of 0.
 */
public final class LayoutLambda implements kotlin.jvm.functions.Function2 {
    public final boolean flag;
    public final long duration;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 content;


    /**
     * The first argument is ignored.
     */
    public LayoutLambda(int callbackPlaceholder, long duration,
            kotlin.jvm.functions.Function0 content, boolean flag, boolean enabled) {
        this.flag = flag;
        this.duration = duration;
        this.enabled = enabled;
        this.content = content;
    }


    @Override
    public final Object invoke(Object composer, Object chunk) {
        o_2 composer2 = (o_2) composer;
        ((Integer) chunk).getClass();

        // flag and enabled are booleans in adjacent positions; keep this order.
        ScreenComponents.LoadingOrRetry(r1_2.d(1), duration, composer2,
                content, flag, enabled);
        return Unit.INSTANCE;
    }
}
