package app.product;

import app.dranoto.PdpEventHandler;

/**
 * Calls PDPScreen again with the captured modifier, transition manager and handler.
 */
public final class ProductHeaderLambda implements kotlin.jvm.functions.Function2 {
    public final y3.i_2 $modifier;
    public final h2.a3_2 $transitionManager;
    public final PdpEventHandler $favouriteAction;
    public final int $$changed;

    public ProductHeaderLambda(y3.i_2 modifier, h2.a3_2 transitionManager, PdpEventHandler pdpEventHandler, int changed) {
        $modifier = modifier;
        $transitionManager = transitionManager;
        $favouriteAction = pdpEventHandler;
        $$changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 0 of $$changed is set, so 0 becomes 1; other bits pass through.
        PDPScreenKt.PDPScreen($modifier, $transitionManager, $favouriteAction, (androidx.compose.runtime.Composer) composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
