package app.product;

public final class ProductSectionLambda implements ux.p_2 {
    public final y3.i_2 $modifier;
    public final ux.a_2 $layoutInfo;
    public final ux.a_2 $applier;
    public final int $$changed;

    public ProductSectionLambda(y3.i_2 modifier, ux.a_2 layoutInfo, ux.a_2 applier, int changed) {
        $modifier = modifier;
        $layoutInfo = layoutInfo;
        $applier = applier;
        $$changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The two ux.a_2 arguments share a type, so swapping them still compiles. Bit 0 of
        // $$changed is forced on.
        ErrorScreenKt.ErrorScreen($modifier, $layoutInfo, $applier, (k3.o_2) composer,
                com.google.protobuf.r1_2.d($$changed | 1));
        return ex.i0_2.a;
    }
}
