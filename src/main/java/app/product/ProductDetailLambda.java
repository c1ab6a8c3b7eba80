package app.product;

import app.dranoto.PdpEventHandler;

public final class ProductDetailLambda implements ux.p_2 {
    public final j2.u0_2 $isFullScreen;
    public final PdpEventHandler $content;
    public final ux.l_2 $onSelect;
    public final ux.a_2 $onClick;
    public final h2.a3_2 $isSheetOpen;
    public final int $$changed;

    public ProductDetailLambda(j2.u0_2 isFullScreen, PdpEventHandler pdpEventHandler, ux.l_2 onSelect, ux.a_2 onClick,
            h2.a3_2 isSheetOpen, int changed) {
        $isFullScreen = isFullScreen;
        $content = pdpEventHandler;
        $onSelect = onSelect;
        $onClick = onClick;
        $isSheetOpen = isSheetOpen;
        $$changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The order must match PDPStateContent: $isFullScreen, handler, $onSelect, $onClick,
        // $isSheetOpen, composer, then $$changed with bit 0 set, so 2 becomes 3.
        PDPScreenKt.PDPStateContent($isFullScreen, $content, $onSelect, $onClick, $isSheetOpen, (k3.o_2) composer,
                com.google.protobuf.r1_2.d($$changed | 1));
        return ex.i0_2.a;
    }
}
