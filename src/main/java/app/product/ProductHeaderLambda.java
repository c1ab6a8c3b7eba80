/*
 * Captures a modifier, padding values and the product event handler. It reruns
 * PDPScreenKt.PDPScreen with them, the composer it is given, and the stored changed mask with its
 * lowest bit set.
 */
package app.product;

import app.dranoto.PdpEventHandler;

public final class ProductHeaderLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final androidx.compose.foundation.layout.PaddingValues $transitionManager;
    public final PdpEventHandler $favouriteAction;
    /**
     * This is the changed mask recorded when the object was made, and every replay reuses it.
     */
    public final int $$changed;

    public ProductHeaderLambda(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.PaddingValues transitionManager, PdpEventHandler pdpEventHandler, int changed) {
        $modifier = modifier;
        $transitionManager = transitionManager;
        $favouriteAction = pdpEventHandler;
        $$changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        PDPScreenKt.PDPScreen($modifier, $transitionManager, $favouriteAction, (androidx.compose.runtime.Composer) composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
