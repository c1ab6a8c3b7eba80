package app.product;

public final class IntCallbackInvoker implements ux.a_2 {
    public final ux.l_2 $output;
    public final int $context;

    public IntCallbackInvoker(int context, ux.l_2 output) {
        $output = output;
        $context = context;
    }

    @Override
    public Object invoke() {
        // Boxed with Integer.valueOf before passing, so 3 becomes Integer 3.
        $output.invoke(Integer.valueOf($context));
        return ex.i0_2.a;
    }
}
