/*
 * Captures a display state and two callbacks. It reruns InlineWebViewKt.InlineWebView with them
 * and the composer it is invoked with, then returns Unit.
 */
package app.product;

import app.pdp.state2.DisplayState;

public final class SectionLambda implements kotlin.jvm.functions.Function2 {
    public final DisplayState $displayState;
    public final kotlin.jvm.functions.Function0 $onLoaded;
    public final kotlin.jvm.functions.Function0 $onShowFullScreenChange;

    /**
     * The changed argument is accepted but not stored, and invoke always passes a fixed mask
     * instead.
     */
    public SectionLambda(DisplayState displayState, kotlin.jvm.functions.Function0 onLoaded, kotlin.jvm.functions.Function0 onShowFullScreenChange, int changed) {
        $displayState = displayState;
        $onLoaded = onLoaded;
        $onShowFullScreenChange = onShowFullScreenChange;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The two kotlin.jvm.functions.Function0 callbacks share a type, so swapping $onLoaded and $onShowFullScreenChange
        // still compiles.
        InlineWebViewKt.InlineWebView($displayState, $onLoaded, $onShowFullScreenChange, (androidx.compose.runtime.Composer) composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
