package app.product;

public final class ButtonContentLambda2 implements kotlin.jvm.functions.Function2 {
    public final s3.i_2 $next;
    public final kotlin.jvm.functions.Function0 $mediaListener;

    public ButtonContentLambda2(s3.i_2 next, kotlin.jvm.functions.Function0 mediaListener) {
        $next = next;
        $mediaListener = mediaListener;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        k3.o_2 composer = (k3.o_2) composerArg;
        int $dirty = (Integer) changedArg;
        // This is the same check as ButtonContentLambda. It is false only when the low two bits of
        // $dirty equal 2, and then G() runs instead.
        if (composer.q($dirty & 1, ($dirty & 3) != 2)) {
            Integer changed = 48;
            $next.invoke($mediaListener, composer, changed);
        } else {
            composer.G();
        }
        return kotlin.Unit.INSTANCE;
    }
}
