package app.product;

public final class ButtonContentLambda implements kotlin.jvm.functions.Function2 {
    public final s3.i_2 $next;
    public final kotlin.jvm.functions.Function0 $onClick;

    public ButtonContentLambda(s3.i_2 next, kotlin.jvm.functions.Function0 onClick) {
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
        return kotlin.Unit.INSTANCE;
    }
}
