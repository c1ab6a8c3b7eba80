/*
 * Captures the arguments of PDPScreenKt.PDPStateContent, namely a lazy list state, the event
 * handler, two callbacks and padding values. When invoked with a composer, it reruns that
 * composable with them and returns Unit.
 */
package app.product;

import app.dranoto.PdpEventHandler;

public final class ProductDetailLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.foundation.lazy.LazyListState $isFullScreen;
    public final PdpEventHandler $content;
    public final kotlin.jvm.functions.Function1 $onSelect;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final androidx.compose.foundation.layout.PaddingValues $isSheetOpen;
    /**
     * This is the changed mask of the original call. Each replay sets its lowest bit before
     * updateChangedFlags.
     */
    public final int $$changed;

    public ProductDetailLambda(androidx.compose.foundation.lazy.LazyListState isFullScreen, PdpEventHandler pdpEventHandler, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onClick,
            androidx.compose.foundation.layout.PaddingValues isSheetOpen, int changed) {
        $isFullScreen = isFullScreen;
        $content = pdpEventHandler;
        $onSelect = onSelect;
        $onClick = onClick;
        $isSheetOpen = isSheetOpen;
        $$changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Fields are forwarded in constructor order, and each field's type, not its name, shows
        // which parameter it fills.
        PDPScreenKt.PDPStateContent($isFullScreen, $content, $onSelect, $onClick, $isSheetOpen, (androidx.compose.runtime.Composer) composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
