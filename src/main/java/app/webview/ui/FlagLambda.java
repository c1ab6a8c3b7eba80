package app.webview.ui;

import com.google.protobuf.r1_2;

import kotlin.Unit;

import k3.o_2;

/**
 * The fourth constructor argument is ignored.
 */
public final class FlagLambda implements kotlin.jvm.functions.Function2 {
    public final boolean first;
    public final boolean second;
    public final kotlin.jvm.functions.Function1 callback;


    public FlagLambda(boolean first, boolean second, kotlin.jvm.functions.Function1 callback, int callbackPlaceholder) {
        this.first = first;
        this.second = second;
        this.callback = callback;
    }


    @Override
    public final Object invoke(Object composer, Object chunk) {
        o_2 composer2 = (o_2) composer;
        ((Integer) chunk).getClass();

        // Always r1_2.d(1), whatever the chunk value.
        int flags = r1_2.d(1);
        ScreenComponents.CloseAction(first, second, callback, composer2, flags);
        return Unit.INSTANCE;
    }
}
