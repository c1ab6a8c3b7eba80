package app.product;

import app.pdp.state2.DisplayState;

public final class SectionLambda implements ux.p_2 {
    public final DisplayState $displayState;
    public final ux.a_2 $onLoaded;
    public final ux.a_2 $onShowFullScreenChange;

    public SectionLambda(DisplayState displayState, ux.a_2 onLoaded, ux.a_2 onShowFullScreenChange, int changed) {
        $displayState = displayState;
        $onLoaded = onLoaded;
        $onShowFullScreenChange = onShowFullScreenChange;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The two ux.a_2 callbacks share a type, so swapping $onLoaded and $onShowFullScreenChange
        // still compiles.
        InlineWebViewKt.InlineWebView($displayState, $onLoaded, $onShowFullScreenChange, (k3.o_2) composer,
                com.google.protobuf.r1_2.d(1));
        return ex.i0_2.a;
    }
}
