package app.product;

public final class ButtonContentLambda implements ux.p_2 {
    public final s3.i_2 $next;
    public final ux.a_2 $onClick;

    public ButtonContentLambda(s3.i_2 next, ux.a_2 onClick) {
        $next = next;
        $onClick = onClick;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        k3.o_2 composer = (k3.o_2) composerArg;
        int $dirty = (Integer) changedArg;
        // ($dirty & 3) != 2 is false only when the low two bits are 2, as with $dirty 2 or 6.
        if (composer.q($dirty & 1, ($dirty & 3) != 2)) {
            Integer changed = 48;
            $next.invoke($onClick, composer, changed);
        } else {
            composer.G();
        }
        return ex.i0_2.a;
    }
}
