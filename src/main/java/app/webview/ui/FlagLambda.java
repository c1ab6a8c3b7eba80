package app.webview.ui;

import com.google.protobuf.r1_2;

import ex.i0_2;

import k3.o_2;

/**
 * The fourth constructor argument is ignored.
 */
public final class FlagLambda implements ux.p_2 {
    public final boolean first;
    public final boolean second;
    public final ux.l_2 callback;


    public FlagLambda(boolean first, boolean second, ux.l_2 callback, int callbackPlaceholder) {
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
        return i0_2.a;
    }
}
