package app.product;

public final class ErrorBannerLambda implements ux.p_2 {
    public final y3.i_2 $modifier;
    public final String $name;
    public final ux.a_2 $output;

    public ErrorBannerLambda(int changed, String name, ux.a_2 output, y3.i_2 modifier) {
        $modifier = modifier;
        $name = name;
        $output = output;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // ShareItemButton takes the flag value first and composer before output and modifier. Keep
        // this order.
        PageShareActionsKt.ShareItemButton(com.google.protobuf.r1_2.d(1), $name, (k3.o_2) composer, $output, $modifier);
        return ex.i0_2.a;
    }
}
