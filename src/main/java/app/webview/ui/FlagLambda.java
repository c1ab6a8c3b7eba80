/*
 * Replays ScreenComponents.CloseAction with two captured booleans and a Function1 as a composable
 * callback. The Integer argument is only checked for null.
 */
package app.webview.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class FlagLambda implements kotlin.jvm.functions.Function2 {
    public final boolean first;
    public final boolean second;
    public final kotlin.jvm.functions.Function1 callback;


    /**
     * The trailing int is never stored.
     */
    public FlagLambda(boolean first, boolean second, kotlin.jvm.functions.Function1 callback, int callbackPlaceholder) {
        this.first = first;
        this.second = second;
        this.callback = callback;
    }


    @Override
    public final Object invoke(Object composer, Object chunk) {
        Composer composer2 = (Composer) composer;
        ((Integer) chunk).getClass();

        // Always RecomposeScopeImplKt.updateChangedFlags(1), whatever the chunk value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // first and second are both booleans, so swapping them would still compile; CloseAction
        // receives them in this order.
        ScreenComponents.CloseAction(first, second, callback, composer2, flags);
        return Unit.INSTANCE;
    }
}
